/*
 * Defines the wire messages for fetching the followed live list and the followed not-live list.
 * registerProtocols hands all four classes to ProtosMapper. Every message shares one max type, and
 * the min type tells them apart, with each request and its response on consecutive numbers.
 * Requests pack offset, count and extendInfo in toString, and responses pop a fixed field sequence
 * in unString. Both directions are positional, so the order of push and pop calls must match the
 * layout used by the other side.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.yyprotocol.core.ByteString
import com.yy.mobile.yyprotocol.core.MarshalContainer
import com.yy.mobile.yyprotocol.core.Pack
import com.yy.mobile.yyprotocol.core.Uint32
import com.yy.mobile.yyprotocol.core.UnmarshalContainer
import com.yy.mobile.yyprotocol.core.Unpack
import com.yymobile.core.ent.ProtosMapper
import com.yymobile.core.ent.protos.IEntProtocol

class FollowProtocol {
    companion object {
        /**
         * Passes the two request and two response classes to ProtosMapper in one call; a message
         * class added to this file is not covered unless it is also listed here.
         */
        fun registerProtocols() {
            ProtosMapper.add(
                FollowLiveReq::class.java,
                FollowLiveRsp::class.java,
                FollowNotLivingListReq::class.java,
                FollowNotLivingListRsp::class.java
            )
        }
    }

    object MsgMinType {
        /** 请求关注直播列表：3010 */
        val MSG_MIN_FOLLOW_LIVE_REQ: Uint32 = Uint32(3010)
        /** 返回关注直播列表：3011 */
        val MSG_MIN_FOLLOW_LIVE_RSP: Uint32 = Uint32(3011)
        /** 请求关注未开播列表：3012 */
        val MSG_MIN_FOLLOW_NOT_LIVING_LIST_REQ: Uint32 = Uint32(3012)
        /** 返回关注未开播列表：3013 */
        val MSG_MIN_FOLLOW_NOT_LIVING_LIST_RSP: Uint32 = Uint32(3013)
    }

    object MsgMaxType {
        /**
         * Computed as 3100 + 10 = 3110; all four messages carry this same value, so only the min
         * type distinguishes them.
         */
        val MSG_MAX_FOLLOW_LIVE: Uint32 = Uint32(3100 + 10)
    }

    class FollowLiveReq : IEntProtocol {
        private val sMaxType: Uint32 = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        private val sMinType: Uint32 = MsgMinType.MSG_MIN_FOLLOW_LIVE_REQ

        override fun getMaxType(): Uint32 {
            return sMaxType
        }

        override fun getMinType(): Uint32 {
            return sMinType
        }

        var offset = 0
        var count = 0
        var extendInfo: Map<String, String> = HashMap()

        /**
         * Writes offset, then count, then extendInfo into one Pack and stores the bytes in bs;
         * swapping the first two pushes would swap their meaning for the receiver.
         */
        override fun toString(bs: ByteString) {
            val pack = Pack()
            pack.push(offset)
            pack.push(count)
            MarshalContainer.marshalMapStringString(pack, extendInfo)
            bs.bytes = pack.toBytes()
        }

        /**
         * Left empty because this message is only encoded here.
         */
        override fun unString(bs: ByteString) {

        }
    }

    class FollowLiveRsp : IEntProtocol {
        /** -1未初始化（无效值） */
        var result: Int = -1

        var livingCount: Int = 0
        var notLivingCount: Int = 0
        val sMaxType: Uint32 = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        val sMinType: Uint32 = MsgMinType.MSG_MIN_FOLLOW_LIVE_RSP
        var offset = 0
        var count = 0
        var isEnd: Boolean = false
        var livings: List<Map<String, String>> = ArrayList()
        var notLivings: List<Map<String, String>> = ArrayList()
        var recommends: List<Map<String, String>> = ArrayList()
        var extendInfo: Map<String, String> = HashMap()

        override fun getMaxType(): Uint32 {
            return sMaxType
        }

        override fun getMinType(): Uint32 {
            return sMinType
        }

        override fun toString(bs: ByteString?) {

        }

        /**
         * Pops result, livingCount, notLivingCount, offset and count as ints, then isEnd as a
         * boolean, then three lists of string maps and finally extendInfo; every pop advances the
         * same Unpack, so one misplaced read shifts all later fields.
         */
        override fun unString(bs: ByteString?) {
            val unpack = Unpack(bs?.bytes)
            result = unpack.popInt()
            livingCount = unpack.popInt()
            notLivingCount = unpack.popInt()
            offset = unpack.popInt()
            count = unpack.popInt()
            isEnd = unpack.popBoolean()
            UnmarshalContainer.unmarshalColMapStringString(unpack, livings)
            UnmarshalContainer.unmarshalColMapStringString(unpack, notLivings)
            UnmarshalContainer.unmarshalColMapStringString(unpack, recommends)
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo)

        }
    }

    class FollowNotLivingListReq : IEntProtocol {
        val sMaxType: Uint32 = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        val sMinType: Uint32 = MsgMinType.MSG_MIN_FOLLOW_NOT_LIVING_LIST_REQ
        var offset = 0
        var count = 0
        var extendInfo: Map<String, String> = HashMap()

        override fun getMaxType(): Uint32 {
            return sMaxType
        }

        override fun getMinType(): Uint32 {
            return sMinType
        }

        /**
         * Same layout as FollowLiveReq; only the min type differs.
         */
        override fun toString(bs: ByteString) {
            val pack = Pack()
            pack.push(offset)
            pack.push(count)
            MarshalContainer.marshalMapStringString(pack, extendInfo)
            bs.bytes = pack.toBytes()
        }

        override fun unString(bs: ByteString) {

        }
    }

    class FollowNotLivingListRsp : IEntProtocol {
        /** -1未初始化（无效值） */
        var result: Int = -1
        private val sMaxType: Uint32 = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        private val sMinType: Uint32 = MsgMinType.MSG_MIN_FOLLOW_NOT_LIVING_LIST_RSP
        var offset = 0
        var count = 0
        /**
         * Unlike the lists in FollowLiveRsp, these maps are keyed by Uint32 rather than String.
         */
        var notLivings: List<Map<Uint32, String>> = ArrayList()
        var isEnd: Boolean = false
        var extendInfo: Map<String, String> = HashMap()

        override fun getMaxType(): Uint32 {
            return sMaxType
        }

        override fun getMinType(): Uint32 {
            return sMinType
        }

        override fun toString(bs: ByteString?) {

        }

        /**
         * Decodes result, offset, count, the Uint32-keyed list, isEnd and extendInfo; this
         * response has no living or not-living counts.
         */
        override fun unString(bs: ByteString?) {
            val unpack = Unpack(bs?.bytes)
            result = unpack.popInt()
            offset = unpack.popInt()
            count = unpack.popInt()
            UnmarshalContainer.unmarshalColMapUint32String(unpack, notLivings)
            // isEnd arrives as an int here rather than a boolean as in FollowLiveRsp; only 1
            // yields true, so 0 or any other number yields false.
            isEnd = unpack.popInt() == 1
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo)

        }

    }
}
