package us.zoom.zmsg.dataflow

/**
 * Jump targets for comm pages. Adding or reordering entries changes each entry's ordinal.
 */
enum class CommJumpAction {
    Search,                   // 打开搜索页面
    Session,                  // 打开指定 session 聊天页面
    GroupChat,                // 打开群聊
    OneToOneChat,             // 与一个人聊天
    SessionMembers,           // 查看群成员
    SelectCustomGroup,        // 选择自定义群组
    SharedSpaceChannels,
    JoinConsentRequest,
    SelectRecentSessions,
    SelectContacts,           // 选择联系人
    InviteNewContact,
    CreateChannel,            // 跳转创建频道页面
    JoinChannel,              // 加群页面
    Draft,                    // 草稿箱
    CreateFolder              // 创建文件夹
}
