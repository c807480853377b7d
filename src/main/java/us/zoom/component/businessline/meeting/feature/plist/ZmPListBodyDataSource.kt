/*
 * Builds the participant list body from the meeting SDK. getGroupedUsers asks the PList UI for a
 * root node for the current conference instance and a filter. It turns each recognised child group
 * into a localized title paired with its users. getMenuActionsByUser turns the action codes the
 * SDK reports for one user's node into four lists of menu items. Each item's click sends the same
 * code back through triggerAction. The PListBodyDataSource overrides forward to these public
 * methods, and the expansion and visibility answers are the constant true.
 */
package us.zoom.component.businessline.meeting.feature.plist

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.features.plist.api.PListBodyDataSource
import us.zoom.component.features.plist.api.PListMenuItem
import us.zoom.component.features.plist.api.PListUser
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.libtools.utils.CrashReporter
import us.zoom.videomeetings.R

/**
 * Holds no mutable state of its own, so every call reads the SDK again and builds fresh lists;
 * appCtx supplies the group titles and sdk supplies the tree.
 */
class ZmPListBodyDataSource(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : PListBodyDataSource {
    companion object {
        private const val TAG = "ZmPListBodyDataSource"

        /**
         * Group keys that are stored in each ZmPListUser; they are separate from the localized
         * titles that name the groups in the returned pairs.
         */
        private const val HOST_KEY = "host"
        private const val COHOST_KEY = "cohost"
        private const val PARTICIPANTS_KEY = "participants"
        private const val WAITING_ROOM_KEY = "waiting_room"
        private const val LEFT_KEY = "left"
        private const val ATTENDEES_KEY = "attendees"
        private const val MAIN_SCREEN_ATTENDEES_KEY = "main_screen_attendees"
    }

    // The page controller's form of the body source: all the groups (no filter), each shown
    // expanded, with its count, and the four menu sections of a user.
    override fun groups() = getGroupedUsers("")

    /**
     * Forwards to isGroupExpanded, which returns true for any id, so every group starts expanded.
     */
    override fun isExpanded(groupId: String) = isGroupExpanded(groupId)

    /**
     * Each group shows its count, whatever id is passed.
     */
    override fun isShowCount(groupId: String) = true

    override fun menuItemsFor(user: PListUser): List<List<PListMenuItem>> = getMenuActionsByUser(user)

    /**
     * Answers true for any label.
     */
    fun isGroupVisible(label: String): Boolean {
        return true
    }

    /**
     * Answers true for any label, so every group can be collapsed or expanded.
     */
    fun isGroupExpandable(label: String): Boolean {
        return true
    }

    /**
     * Answers true for any label, including ones no group uses.
     */
    fun isGroupExpanded(label: String): Boolean {
        return true
    }

    /**
     * Returns one pair per recognised group, in the SDK's child order, as localized title to
     * users. The list is empty when the root has no children or none of their group types is
     * known. The filter goes unchanged to getRootNode; groups() passes an empty string.
     */
    fun getGroupedUsers(filter: String): List<Pair<String, List<PListUser>>> {
        val res = mutableListOf<Pair<String, List<PListUser>>>()

        // The current conference instance scopes the tree, and both lookups run on each call, so
        // the result reflects the SDK at that moment.
        val confInstInfo = sdk.getConfInstController().getCurConfInst()

        val rootNode = sdk.getUniversalUi().getPListUI()
            .getRootNode(
                confInstInfo,
                filter,
            )
        // Titles already added; a later group that resolves to the same title is dropped.
        val labels = mutableListOf<String>()

        rootNode.childrenList.forEach { pel ->
            val pair = groupLabelFor(pel.nodeKey.groupType)
            // label is the group key handed to each user, while labelName is the title shown and
            // checked for duplicates.
            val label = pair.first
            val labelName = pair.second

            // Group types outside groupLabelFor's four map to empty strings and are skipped along
            // with their users. A resource string that resolves to empty is skipped the same way.
            if (label.isEmpty() || labelName.isEmpty()) return@forEach
            // Example: if two children both have group type 6, the first adds the host group. The
            // second reports a RuntimeException to CrashReporter and is left out, so only one host
            // group is returned.
            if (labels.contains(labelName)) {
                CrashReporter.reportException(RuntimeException("duplicate label!!"))
                return@forEach
            }
            labels.add(labelName)

            // Each direct child of a group node becomes one ZmPListUser built from the group key
            // and that child's node key. A group with no children still yields a pair with an
            // empty list.
            res.add(
                labelName to pel.childrenList.map { p ->
                    ZmPListUser(label, p.nodeKey)
                },
            )
        }

        return res
    }

    /**
     * Returns exactly four lists in a fixed order: raiseHandActions, avActions,
     * participantActions, advancedActions. They are filled from the node's action codes, and any
     * of them may be empty.
     */
    fun getMenuActionsByUser(user: PListUser): List<List<PListMenuItem>> {
        // Only a ZmPListUser carries the node key the SDK needs, so any other PListUser gets an
        // empty outer list rather than four empty sections.
        if (user !is ZmPListUser) return listOf()

        val nodeKey = user.nodeKey

        val raiseHandActions = mutableListOf<ZmPListMenuItem>()
        val avActions = mutableListOf<ZmPListMenuItem>()
        val participantActions = mutableListOf<ZmPListMenuItem>()
        val advancedActions = mutableListOf<ZmPListMenuItem>()

        // This PList UI comes from MeetingSdkHolder's instance, not from the sdk passed to the
        // constructor, and every click lambda below captures this same object.
        val listUI = MeetingSdkHolder.getInstance().getUniversalUi().getPListUI()

        // The SDK reports which action codes apply to this node; their order sets the order of
        // items within each section.
        val info = listUI.getNodeActions(nodeKey)

        // Sorts each action type of the node into one of four menu sections.
        info.actionsList.forEach { action ->
            when (action) {
                // Each branch pairs one code with a string resource and a section. Each click
                // sends that same code, the captured node key and a null argument to
                // triggerAction, so a later click still targets this node. Codes with no branch
                // add nothing. Example: actions [7, 1, 99] give [[], [mute], [], [remove]].
                1 -> {
                    advancedActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_remove,
                            click = {
                                listUI.triggerAction(nodeKey, action, null)
                            },
                        ),
                    )
                }
                // The raise-hand section collects codes 22, 23, 24, 2 and 3, so host and cohost
                // changes share it with raising and lowering hands.
                22 -> {
                    raiseHandActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_make_host,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                // The av section collects codes 7, 8, 11, 15, 16, 17, 6, 10 and 9.
                7 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_mute,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                8 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_unmute,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                11 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_stop_video,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                // The participant section collects codes 18, 19, 47, 49, 5, 4, 48, 21, 13, 12 and
                // 14, the largest group.
                18 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_spotlight_video,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                19 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_unspotlight_video,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                23 -> {
                    raiseHandActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_assign_cohost,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                24 -> {
                    raiseHandActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_plist_item_remove_cohost_219976,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                2 -> {
                    raiseHandActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_raise_hand,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                3 -> {
                    raiseHandActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_lower_hand,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                47 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_rename,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                49 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_plist_item_disable_talking_330759,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                // Codes 56 and 1 are the only ones sent to the advanced section, which always
                // comes last.
                56 -> {
                    advancedActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_put_on_waiting,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                5 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_gr_plist_action_move_to_backstage_267913,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                4 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_gr_plist_action_move_to_mainstage_267913,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                15 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_enhanced_multi_share_plist_request_share_552876,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                16 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_btn_stop_share,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                17 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_host_stop_audio_share_41468,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                6 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_ze_companion_mode_plist_switch_540908,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                10 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_video_ask_to_start,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                9 -> {
                    avActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_ask_unmute_150992,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                48 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_allow_talk_15294,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                21 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_webinar_mi_allow_chat,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                13 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_separate_audio_116180,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                12 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_merge_audio_title_116180,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
                14 -> {
                    participantActions.add(
                        ZmPListMenuItem(
                            strResId = R.string.zm_mi_merge_video_title_116180,
                            click = { listUI.triggerAction(nodeKey, action, null) },
                        ),
                    )
                }
            }
        }

        // All four sections are returned in this order even when empty, so for a ZmPListUser a
        // caller can index them 0 to 3.
        return mutableListOf(
            raiseHandActions,
            avActions,
            participantActions,
            advancedActions,
        )
    }

    // Maps a node group type to its key and display label.
    private fun groupLabelFor(type: Int): Pair<String, String> {
        // Only group types 6, 7, 8 and 2 are recognised, each giving a key and a title read from
        // appCtx resources on every call. Any other type returns two empty strings, which
        // getGroupedUsers takes as the sign to drop that group.
        return when (type) {
            6 -> HOST_KEY to appCtx.resources.getString(R.string.zm_plist_label_host_819649)
            7 -> COHOST_KEY to appCtx.resources.getString(R.string.zm_plist_label_cohost_819649)
            8 -> PARTICIPANTS_KEY to appCtx.resources.getString(R.string.zm_plist_label_participants_819649)
            2 -> WAITING_ROOM_KEY to appCtx.resources.getString(R.string.zm_plist_label_waiting_room_819649)
            else -> "" to ""
        }
    }
}
