package com.yy.mobile.ui.profile.uicore;

/**
 * The plug-in's photo component.
 */
public interface IPhotoComponent {
}
