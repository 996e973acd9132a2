/*
 * Tracks playing audio players by URL and keeps stopped ones in an idle list for reuse.
 * createPlayer takes an idle player or builds a new one, maps it to the URL, and hooks its
 * completion so a finished player leaves the map and returns to the idle list. remove does the
 * same for explicit stops. release releases everything in both collections and empties them.
 */
package eeui.android.iflytekHyapp.module.audio.player;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 多音频播放控制器
 */
public class MultiAudioPlayerController {

    /**
     * Holds one live player per URL; a later createPlayer for the same URL overwrites the entry,
     * and the older player keeps running unmapped.
     */
    private final ConcurrentMap<String, ILocalAudioPlayer> mAudioPlayers = new ConcurrentHashMap<>();
    /**
     * Idle players are taken from the front by createPlayer.
     */
    private final List<ILocalAudioPlayer> mPlayerCache = Collections.synchronizedList(new ArrayList<>());
    private Context mContext;

    public static final String TAG = "MultiAudioPlayerController";

    public MultiAudioPlayerController(Context context){
        mContext = context;
    }

    public synchronized ILocalAudioPlayer get(String url) {
        return mAudioPlayers.get(url);
    }

    public ILocalAudioPlayer remove(String url) {
        ILocalAudioPlayer player = mAudioPlayers.remove(url);
        putToCache(player);
        return player;
    }

    public synchronized ILocalAudioPlayer createPlayer(String url) {
        ILocalAudioPlayer player = null;
        if (!mPlayerCache.isEmpty()){
            player = mPlayerCache.remove(0);
        }
        if (null != player) {
            Log.d(TAG, "createPlayer: find one idle player from cache");
        } else {
            Log.d(TAG, "createPlayer: create new audio player");
            player = LocalAudioFactory.createLocalAudioPlayer(mContext);
        }
        mAudioPlayers.put(url, player);
        ILocalAudioPlayer completedPlayer = player;
        // The two-argument remove drops the entry only if the URL still maps to this player, so
        // when the same URL was played again meanwhile, the newer player stays mapped; this one is
        // still cached.
        player.setCompleteListener(() ->{
            mAudioPlayers.remove(url, completedPlayer);
            putToCache(completedPlayer);
        });
        return player;
    }

    /**
     * 已经停止的播放器缓存起来
     * @param player
     */
    private void putToCache(final ILocalAudioPlayer player) {
        if (null != player) {
            // Keeps a player from being cached twice, for example when remove and the completion
            // listener both run for it; a duplicate would let createPlayer hand the same object to
            // two URLs.
            if (!mPlayerCache.contains(player)) {
                mPlayerCache.add(player);
            }
        }
    }

    /**
     * 释放所有播放器
     */
    public void release(){
        Log.d(TAG, "release Players Runtime Size:" + mAudioPlayers.size() + "---Cache Size:" + mPlayerCache.size());
        for (ILocalAudioPlayer player : mAudioPlayers.values()) {
            if(null == player){
                continue;
            }
            player.release();
        }
        // Both collections are emptied after their players are released, so no released player is
        // handed out from here again.
        mAudioPlayers.clear();
        for (ILocalAudioPlayer player : mPlayerCache) {
            if(null == player){
                continue;
            }
            player.release();
        }
        mPlayerCache.clear();
    }
}
