/*
 * Event object holding only the int position of a follow tab click.
 */
package com.yy.mobile.ui.home

class FollowTabClickEvent(val position: Int)
