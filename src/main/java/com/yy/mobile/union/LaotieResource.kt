package com.yy.mobile.union

/**
 * UnionResource of the LAOTIE flavor.
 */
class LaotieResource : UnionResource()
