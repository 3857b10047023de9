/*
 * Shows the members of one instant-messaging group in a pull-to-refresh list and lets the user
 * mute or unmute each one. A refresh clears the shared members list, bumps a generation counter
 * and requests the first page. Each page reply triggers a second request for those users'
 * profiles, and only when both replies arrive are entries appended to members, which the adapter
 * displays directly. Scrolling to the end requests the next page with the cursor nextSeq from the
 * previous reply, and tapping a row's child view flips that member's silence.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.LiveMemberAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.LiveMemberEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter;
import com.tencent.imsdk.ext.group.TIMGroupMemberSucc;

import java.util.ArrayList;
import java.util.List;

public class MasterLiveMemberFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = MasterLiveMemberFragment.class.getSimpleName();

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlMember)
    SwipeRefreshLayout srlMember;
    @BindView(R.id.rvMember)
    RecyclerView rvMember;

    private LiveMemberAdapter adapter;
    /**
     * This is the same list object the adapter displays; it is only cleared and appended to, never
     * replaced, so the adapter sees changes after notifyDataSetChanged.
     */
    private List<LiveMemberEntity> members;
    private String groupId;
    /**
     * Paging cursor sent with each member request: 0 asks for the first page, and after a reply it
     * holds the server's next cursor, where 0 is treated as no further pages.
     */
    private long nextSeq;
    /**
     * Bumped by each refresh so that replies to requests made before it are ignored.
     */
    private int refreshGeneration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_live_member, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        nextSeq = 0;
        members = new ArrayList<>();
        groupId = getArguments().getString("groupId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupMemberList();
    }

    private void setupMemberList() {
        srlMember.setOnRefreshListener(this);
        // Posting defers the first refresh until after this method returns, by which time adapter
        // below has been created; calling onRefresh directly here would reach notifyDataSetChanged
        // with adapter still null.
        srlMember.post(new Runnable() {
            @Override
            public void run() {
                srlMember.setRefreshing(true);
                onRefresh();
            }
        });
        rvMember.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMember.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dpToPx(5), 0, 0));

        adapter = new LiveMemberAdapter(R.layout.item_live_member, members);
        adapter.bindToRecyclerView(rvMember);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: a first page reply with a nonzero cursor makes reaching the end call
                // loadMembers with it; once a later reply sets nextSeq to 0, the next end-of-list
                // stops loading more.
                if (nextSeq == 0) {
                    adapter.loadMoreEnd();
                } else {
                    loadMembers();
                }
            }
        }, rvMember);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveMemberEntity entity = (LiveMemberEntity) MasterLiveMemberFragment.this.adapter.getItem(position);
                toggleMemberSilence(entity);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Mutes an unmuted member for 3 * 60 * 60 = 10800 seconds, or lifts the mute with 0 if entity
     * is already banned. The local flag is flipped only in onSuccess, so a failed request leaves
     * the row unchanged and only logs the error description.
     */
    private void toggleMemberSilence(final LiveMemberEntity entity) {
        TIMGroupManagerExt.ModifyMemberInfoParam param = new TIMGroupManagerExt.ModifyMemberInfoParam(groupId, entity.getIdentifier());
        if (!entity.isBanned()) {
            param.setSilence(3 * 60 * 60L);
        } else {
            param.setSilence(0L);
        }
        TIMGroupManagerExt.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("禁言失败", desc);
            }

            @Override
            public void onSuccess() {
                entity.setBanned(!entity.isBanned());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches one page of up to 16 members starting at nextSeq, then their profiles, and appends
     * entities to members. generation captures the counter at call time so both reply handlers can
     * tell whether a refresh happened since.
     */
    public void loadMembers() {
        final int generation = refreshGeneration;
        TIMValueCallBack<TIMGroupMemberSucc> callBack = new TIMValueCallBack<TIMGroupMemberSucc>() {
            @Override
            public void onSuccess(TIMGroupMemberSucc timGroupMemberSucc) {
                handleMemberPage(timGroupMemberSucc);
            }

            @Override
            public void onError(int i, String s) {
                // A failed page request stops the spinner and marks load-more as failed whatever
                // the generation, and leaves nextSeq unchanged, so the same page can be retried.
                srlMember.setRefreshing(false);
                adapter.loadMoreFail();
            }

            public void handleMemberPage(TIMGroupMemberSucc timGroupMemberSucc) {
                // Runs before the generation check so the load-more state is reset even for a
                // reply that is then discarded.
                adapter.loadMoreComplete();
                if (generation != refreshGeneration) {
                    return;
                }
                srlMember.setRefreshing(false);
                // Assigned only for the current generation, so a stale reply cannot overwrite a
                // cursor that a newer refresh has reset to 0.
                nextSeq = timGroupMemberSucc.getNextSeq();
                List<TIMGroupMemberInfo> timGroupMemberInfos = timGroupMemberSucc.getMemberInfoList();
                final List<String> accountIds = new ArrayList<String>();
                final List<Long> silenceList = new ArrayList<Long>();
                for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                    accountIds.add(info.getUser());
                    silenceList.add(info.getSilenceSeconds());
                }
                TIMFriendshipManager.getInstance().getUsersProfile(accountIds, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        handleUserProfiles(timUserProfiles);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    public void handleUserProfiles(List<TIMUserProfile> timUserProfiles) {
                        // Checked again because a refresh can happen between the member reply and
                        // this profile reply; without it, old members would be appended to the
                        // freshly cleared list.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        for (int i = 0; i < timUserProfiles.size(); i++) {

                            TIMUserProfile profile = timUserProfiles.get(i);
                            LiveMemberEntity entity = new LiveMemberEntity();
                            entity.setAvatarUrl(profile.getFaceUrl());
                            entity.setNickName(profile.getNickName());
                            entity.setIdentifier(profile.getIdentifier());
                            // Matches the profile back to its silence value by identifier; if an
                            // id appears more than once the last match wins, and with no match the
                            // entity keeps its default banned state.
                            for (int j = 0; j < accountIds.size(); j++) {
                                if (accountIds.get(j).equals(profile.getIdentifier())) {
                                    // The value is treated as an end time in epoch seconds. With
                                    // now at 1,000,000 ms, a value of 2,000 gives 2,000,000 ms,
                                    // still ahead, so the member is banned; 0 gives 0, so not
                                    // banned.
                                    entity.setBanned(silenceList.get(j) * 1000 - System.currentTimeMillis() > 0);
                                }
                            }
                            members.add(entity);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        TIMGroupManagerExt.getInstance().getGroupMembersByFilter(groupId, 16L, TIMGroupMemberRoleFilter.All, new ArrayList<String>(), nextSeq, callBack);
    }

    @Override
    public void onRefresh() {
        // Resetting nextSeq and bumping refreshGeneration before loadMembers makes the new request
        // start at the first page and marks every reply still in flight as stale.
        nextSeq = 0;
        refreshGeneration++;
        members.clear();
        adapter.notifyDataSetChanged();
        loadMembers();
    }
}
