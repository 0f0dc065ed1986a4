// Stand-in for the host's event that the nearby page's city was changed.
package com.yy.mobile.ui.cityselect;

public class ChangeHomeNearByCityEvent {
}
