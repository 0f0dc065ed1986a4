/*
 * Tests FollowCoreImpl's paged follow lists against EntServer. Each test queues a packed reply for
 * a request type, calls the core, idles the main looper so the reply is delivered, and reads the
 * event posted on RxBus. liveReply and notLivingReply build reply bodies in the field order the
 * core unpacks. cursorOfRequest reads the first two ints of a body the core sent, showing which
 * offsets that page asked for. setUp clears EntServer and subscribes to every RxBus event, and
 * tearDown disposes the subscription so later tests' events are not collected.
 */
package com.yy.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.mobile.RxBus;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.EntServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class FollowCoreImplTest {
    /**
     * The first and third part of every reply key queued below.
     */
    private static final Uint32 MAX = new Uint32(3110);

    private final List<Object> events = new ArrayList<>();
    private Disposable subscription;
    private FollowCoreImpl core;

    @Before
    public void setUp() {
        EntServer.reset();
        subscription = RxBus.getDefault().register(Object.class, true, true).subscribe(events::add);
        core = new FollowCoreImpl();
    }

    @After
    public void tearDown() {
        subscription.dispose();
    }

    private static Map<String, String> anchor(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("stname", "");
        map.put("nick", "nick" + uid);
        map.put("tagtype", "42");
        return map;
    }

    private static byte[] liveReply(int result, int offset, boolean isEnd, List<Map<String, String>> livings,
                                    List<Map<String, String>> notLivings) {
        // Field order: result, livings count, not-livings count, offset, page size 20, isEnd, then
        // both lists, an empty third list and an empty map. The tests treat result 0 as success
        // and 1 as a refusal.
        Pack pack = new Pack().push(result).push(livings.size()).push(notLivings.size()).push(offset).push(20).push(isEnd);
        MarshalContainer.marshalColMapStringString(pack, livings);
        MarshalContainer.marshalColMapStringString(pack, notLivings);
        MarshalContainer.marshalColMapStringString(pack, Collections.<Map<String, String>>emptyList());
        MarshalContainer.marshalMapStringString(pack, Collections.<String, String>emptyMap());
        return pack.toBytes();
    }

    /**
     * Field order: result, offset, page size 20, the rows keyed by the entity's Uint32 keys, isEnd
     * as an int, then an empty map. Each row gets fans count "7".
     */
    private static byte[] notLivingReply(int result, int offset, int isEnd, String... uids) {
        List<Map<Uint32, String>> rows = new ArrayList<>();
        for (String uid : uids) {
            Map<Uint32, String> row = new HashMap<>();
            row.put(FollowLiveNotLivingDetailEntity.Companion.getUID(), uid);
            row.put(FollowLiveNotLivingDetailEntity.Companion.getFANS_COUNT(), "7");
            rows.add(row);
        }
        Pack pack = new Pack().push(result).push(offset).push(20);
        MarshalContainer.marshalColMapUint32String(pack, rows);
        pack.push(isEnd);
        MarshalContainer.marshalMapStringString(pack, Collections.<String, String>emptyMap());
        return pack.toBytes();
    }

    private static int[] cursorOfRequest(int index) {
        // Reads the body of the index-th sent request; for example, the load-more live request
        // reads back as {20, 20}.
        Unpack unpack = new Unpack((byte[]) EntServer.requests().get(index).body);
        return new int[]{unpack.popInt(), unpack.popInt()};
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followLivePagesAppendLivingsFromTheReplyCursor() {
        EntServer.reply(MAX, new Uint32(3010), MAX, new Uint32(3011),
                liveReply(0, 20, false, Arrays.asList(anchor("1")), Arrays.asList(anchor("9"))));
        core.requestFollowLive(false);
        idle();
        RequestFollowLiveSuccessEvent first = (RequestFollowLiveSuccessEvent) events.get(0);
        FollowLiveItemEntity living = first.getFollowLiveEntity().getLivings().get(0);
        assertEquals(1, living.getUid());
        assertEquals("nick1", living.getNickName());
        assertEquals(1, living.getTagType());
        // Positions of the livings count from 1.
        assertEquals(1, living.getPositionId());
        assertEquals(FollowLiveItemEntity.NOT_LIVING, first.getFollowLiveEntity().getNotLivings().get(0).getType());
        assertEquals(false, first.isLoadMore());

        EntServer.reply(MAX, new Uint32(3010), MAX, new Uint32(3011),
                liveReply(0, 40, true, Arrays.asList(anchor("2")), Collections.<Map<String, String>>emptyList()));
        core.requestFollowLive(true);
        idle();
        RequestFollowLiveSuccessEvent second = (RequestFollowLiveSuccessEvent) events.get(1);
        // Loading more appends to the same entity object rather than replacing it.
        assertSame(first.getFollowLiveEntity(), second.getFollowLiveEntity());
        assertEquals(2, second.getFollowLiveEntity().getLivings().get(1).getUid());
        assertTrue(second.isEnd() && second.isLoadMore());
        // The first request starts at 0, 0. The load-more request carries 20, 20 after a first
        // reply with offset 20 and only one item per list, so the cursor comes from the reply, not
        // from a count of the items received.
        assertEquals(Arrays.toString(new int[]{0, 0}), Arrays.toString(cursorOfRequest(0)));
        assertEquals(Arrays.toString(new int[]{20, 20}), Arrays.toString(cursorOfRequest(1)));
    }

    @Test
    public void notLivingPagesAppendAndReplace() {
        EntServer.reply(MAX, new Uint32(3012), MAX, new Uint32(3013), notLivingReply(0, 20, 0, "5"));
        core.requestFollowNotLiving(false);
        idle();
        EntServer.reply(MAX, new Uint32(3012), MAX, new Uint32(3013), notLivingReply(0, 40, 1, "6"));
        core.requestFollowNotLiving(true);
        idle();
        RequestFollowLiveNotLivingDetailSuccessEvent more = (RequestFollowLiveNotLivingDetailSuccessEvent) events.get(1);
        // Load-more appends the second page's row to the first, giving two rows.
        assertEquals(2, more.getNotLivings().size());
        assertEquals(6, more.getNotLivings().get(1).getUid());
        assertEquals(7, more.getNotLivings().get(1).getFansCount());
        assertTrue(more.isEnd() && more.isLoadMore());
        assertEquals(Arrays.toString(new int[]{20, 20}), Arrays.toString(cursorOfRequest(1)));

        // A reload without load-more replaces the list, leaving one row, and restarts the cursor
        // at 0, 0.
        core.requestFollowNotLiving(false);
        idle();
        RequestFollowLiveNotLivingDetailSuccessEvent reload = (RequestFollowLiveNotLivingDetailSuccessEvent) events.get(2);
        assertEquals(1, reload.getNotLivings().size());
        assertEquals(Arrays.toString(new int[]{0, 0}), Arrays.toString(cursorOfRequest(2)));
    }

    @Test
    public void refusedAndBrokenRepliesPostTheErrorEvents() {
        // Result 1 posts the error event even though the body is otherwise well formed.
        EntServer.reply(MAX, new Uint32(3010), MAX, new Uint32(3011),
                liveReply(1, 0, true, Collections.<Map<String, String>>emptyList(), Collections.<Map<String, String>>emptyList()));
        EntServer.reply(MAX, new Uint32(3012), MAX, new Uint32(3013), notLivingReply(1, 0, 1));
        core.requestFollowLive(false);
        core.requestFollowNotLiving(false);
        idle();
        assertTrue(events.get(0) instanceof RequestFollowLiveErrorEvent);
        assertTrue(events.get(1) instanceof RequestFollowLiveNotLivingDetailErrorEvent);

        // A two-byte body is too short to unpack, and it must end in the error event rather than
        // an exception.
        EntServer.reply(MAX, new Uint32(3010), MAX, new Uint32(3011), new byte[]{0, 0});
        core.requestFollowLive(false);
        idle();
        assertTrue(events.get(2) instanceof RequestFollowLiveErrorEvent);
    }
}
