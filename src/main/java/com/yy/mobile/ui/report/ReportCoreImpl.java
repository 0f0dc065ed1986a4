package com.yy.mobile.ui.report;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.report.IReportCore;

@DartsRegister(dependent = IReportCore.class)
public class ReportCoreImpl extends AbstractBaseCore implements IReportCore {
}
