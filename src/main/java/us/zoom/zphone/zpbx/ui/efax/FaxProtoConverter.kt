package us.zoom.zphone.zpbx.ui.efax

import com.belrozo.videobox.ptapp.PhoneProtos

/** Turns the engine's fax messages into the fax models and the fax models into messages. */
object FaxProtoConverter {

    @JvmStatic
    fun toFaxHistoryItem(proto: PhoneProtos.CmmFaxHistoryItemProto): FaxHistoryItem = FaxHistoryItem(
        proto.id,
        proto.createTime,
        proto.isRead,
        isOutgoing = proto.isOutgoing,
        followUp = proto.isFollowUp,
        isDeleted = proto.isDeleted,
        sendFailed = proto.isSendFailed,
        isPending = proto.isPending,
        isReadOnly = proto.isReadOnly,
        peerNumber = proto.peerNumber.ifEmpty { null },
        peerJid = proto.peerJid.ifEmpty { null },
        peerName = proto.peerName.ifEmpty { null },
        isSpam = proto.isSpam,
        isArchived = proto.isArchived,
        canView = proto.canView,
        pageCount = proto.pageCount,
        previewPath = proto.previewPath.ifEmpty { null },
        toRecipient = FaxRecipient(proto.toRecipient.number, proto.toRecipient.name, ""),
        fromRecipient = FaxRecipient(proto.fromRecipient.number, proto.fromRecipient.name, ""),
        toLabel = proto.toLabel.ifEmpty { null },
        fromLabel = proto.fromLabel.ifEmpty { null }
    )

    @JvmStatic
    fun fromProto(proto: PhoneProtos.CmmFaxHistoryItemProto): FaxHistoryItem = toFaxHistoryItem(proto)

    /** The send's state (0 sent) and the recipients it failed for (null when it names none). */
    @JvmStatic
    fun fromProto(proto: PhoneProtos.CmmSendFaxResultProto): FaxSendResult = FaxSendResult(
        proto.sendState,
        proto.failedRecipientsList.takeIf { it.isNotEmpty() }?.map { FaxSendResult.FailedRecipient(it.name, it.number) }
    )

    @JvmStatic
    fun toFaxDraft(proto: PhoneProtos.CmmFaxDraftItemProto): FaxDraft = FaxDraft(
        proto.id,
        proto.recipientNumbersList.map { FaxRecipient(it, "", "") },
        FaxRecipient(proto.from, proto.displayName, proto.jid),
        proto.filePathsList,
        proto.faxId,
        proto.note,
        proto.createTime
    )

    @JvmStatic
    fun toFaxCoverInfo(proto: PhoneProtos.CmmFaxCoverProto): FaxCoverInfo = FaxCoverInfo(proto.id, proto.name, proto.path)

    @JvmStatic
    fun createFaxFilterProto(filter: FaxFilter): PhoneProtos.CmmFaxFilterProto =
        PhoneProtos.CmmFaxFilterProto.newBuilder()
            .addAllTypes(filter.types)
            .addAllStatuses(filter.statuses)
            .addAllLines(filter.lines)
            .build()

    /** The fax to send; a new fax goes without an id. */
    @JvmStatic
    fun toProto(input: FaxDraftInput): PhoneProtos.CmmFaxInputProto {
        val builder = PhoneProtos.CmmFaxInputProto.newBuilder()
            .setFaxId(input.faxId ?: "")
            .setFrom(input.from ?: "")
            .setDisplayName(input.displayName)
            .setJid(input.jid)
            .addAllFilePaths(input.attachmentPaths)
            .setNote(input.note)
        input.recipients.forEach { recipient -> recipient.phoneNumber?.let { builder.addRecipientNumbers(it) } }
        return builder.build()
    }

    /** A draft is saved in the same message that a fax is sent in. */
    @JvmStatic
    fun createDraftInputProto(input: FaxDraftInput): PhoneProtos.CmmFaxInputProto = toProto(input)
}
