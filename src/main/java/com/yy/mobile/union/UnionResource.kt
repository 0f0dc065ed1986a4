package com.yy.mobile.union

/**
 * Resources that differ between the app's flavors; Spdt picks the flavor's implementation.
 */
abstract class UnionResource
