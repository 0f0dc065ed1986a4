/*
 * Registers an empty core as IPhotoComponent through DartsRegister, adding nothing beyond
 * AbstractBaseCore.
 */
package com.yy.mobile.ui.profile;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yymobile.core.AbstractBaseCore;

@DartsRegister(dependent = IPhotoComponent.class)
public class PhotoComponentImpl extends AbstractBaseCore implements IPhotoComponent {
}
