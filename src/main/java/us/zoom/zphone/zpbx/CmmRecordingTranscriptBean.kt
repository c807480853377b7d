package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/** The transcript of a call recording, line by line. */
class CmmRecordingTranscriptBean(val lines: List<Line>) {

    class Line(val transText: String)

    companion object {
        @JvmStatic
        fun transcriptProtoToBean(proto: PhoneProtos.CmmRecordingTranscript): CmmRecordingTranscriptBean =
            CmmRecordingTranscriptBean(proto.linesList.map { Line(it) })
    }
}
