/*
 * Covers the two video players and the favourites tab. setUp prepares one Guangchangwu from entry
 * 6 of the VideoConstant thumb and URL arrays. The play helper passes it to a player under the key
 * guangchangwu. Each test then checks what was written through XCDetailNewsDao into the history
 * and favourites tables. The favourites tab is fragment 2 of TTabActivity, and its list is checked
 * again after the tab is selected and after a player returns.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * One mutable video per test; the paging test renames and reinserts it, so each insert stores
     * a different title.
     */
    private final Guangchangwu video = new Guangchangwu();
    private XCDetailNewsDao dao;

    @Before
    public void setUp() {
        AppTestSupport.server();
        video.setBiaoti("红梅赞");
        video.setTupian(VideoConstant.videoThumbs[6]);
        video.setShipinlianjie(VideoConstant.videoUrls[6]);
        dao = new XCDetailNewsDao(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the given player with the video extra and runs it through setup. It returns the
     * controller so tests can drive pause, stop and destroy themselves.
     */
    private <T extends Activity> ActivityController<T> play(Class<T> player) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player).putExtra("guangchangwu", video);
        return Robolectric.buildActivity(player, intent).setup();
    }

    private static ListView favourites(TTabActivity tabs) {
        return tabs.fragments.get(2).getView().findViewById(R.id.listview);
    }

    @Test
    public void playingRecordsHistoryOnceAndTheStarTogglesTheFavouriteThatTheFavouritesTabLists() {
        // The video is played twice, the first player fully torn down, yet exactly one history row
        // must remain: a repeat play adds no duplicate.
        play(VideoplayActivity.class).pause().stop().destroy();
        VideoplayActivity player = play(VideoplayActivity.class).get();
        assertEquals(1, dao.findhistory(0, 10).size());

        // The star toggles. The first click stores the favourite and shows 收藏成功; the second
        // removes it and shows 取消收藏, after which findCollection reports the title gone.
        player.findViewById(R.id.tv_shochang).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        ListView list = favourites(Robolectric.setupActivity(TTabActivity.class));
        assertEquals(1, list.getAdapter().getCount() - 1);
        assertEquals("红梅赞", ((Guangchangwu) list.getAdapter().getItem(0)).getBiaoti());

        player.findViewById(R.id.tv_shochang).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(dao.findCollection("红梅赞"));
    }

    @Test
    public void favouritesTabLoadsTheNextPageWhenShownAndReloadsAfterThePlayer() {
        // Eleven favourites is one more than a page: the tab lists 10 when created and pulls the
        // 11th only once it is made the current item.
        for (int i = 0; i < 11; i++) {
            video.setBiaoti("视频" + i);
            dao.insertDetailNews(video);
        }
        TTabActivity tabs = Robolectric.setupActivity(TTabActivity.class);
        ListView list = favourites(tabs);
        assertEquals(10, list.getAdapter().getCount() - 1);
        tabs.viewPager.setCurrentItem(2);
        assertEquals(11, list.getAdapter().getCount() - 1);

        list.performItemClick(null, 0, 0);
        // The favourite opens for a result. Deleting 视频0 before that result arrives shows the tab
        // rereads the table on return: 10 rows, with 视频1 first.
        Intent played = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(VideoplayActivity.class.getName(), played.getComponent().getClassName());
        dao.del("视频0");
        shadowOf(tabs).receiveResult(played, Activity.RESULT_CANCELED, null);
        assertEquals(10, list.getAdapter().getCount() - 1);
        assertEquals("视频1", ((Guangchangwu) list.getAdapter().getItem(0)).getBiaoti());
    }

    @Test
    public void favouritesTabSelectedBeforeItIsShownListsTheFavourites() {
        dao.insertDetailNews(video);
        // Tab 2 is selected between create and start, before the fragment has been shown, and its
        // list must still fill once the activity is visible.
        ActivityController<TTabActivity> controller = Robolectric.buildActivity(TTabActivity.class).create();
        controller.get().viewPager.setCurrentItem(2);
        TTabActivity tabs = controller.start().resume().visible().get();
        assertEquals(2, tabs.viewPager.getCurrentItem());
        assertEquals("红梅赞", ((Guangchangwu) favourites(tabs).getAdapter().getItem(0)).getBiaoti());
    }

    @Test
    public void superPlayerPlaysRecordsAndReplays() {
        ActivityController<SuperVideoDetailsActivity> controller = play(SuperVideoDetailsActivity.class);
        SuperVideoDetailsActivity player = controller.get();
        // The VideoView is the first child of the super player container; its shadow reports the
        // URI set and the playback state.
        VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(R.id.view_super_player)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(video.getShipinlianjie(), shadow.getVideoURIString());
        // Playback starts during setup and the title is already in history. Pause moves the state
        // to PAUSE and the replay button moves it back to START.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertTrue(dao.findCollectionfromhistory("红梅赞"));

        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        player.findViewById(R.id.tv_replay).performClick();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        player.findViewById(R.id.btn_shoucchang).performClick();
        assertTrue(dao.findCollection("红梅赞"));
    }
}
