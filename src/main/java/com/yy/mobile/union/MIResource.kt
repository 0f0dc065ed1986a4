package com.yy.mobile.union

/**
 * UnionResource of the XIAOMI flavor.
 */
class MIResource : UnionResource()
