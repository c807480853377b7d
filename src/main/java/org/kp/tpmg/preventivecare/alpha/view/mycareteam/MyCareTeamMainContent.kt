package org.kp.tpmg.preventivecare.alpha.view.mycareteam

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The "my care team" card: each member with a name, and under it that member's doctors with
 * picture, name and specialty. A doctor's row opens the doctor's home page and its mail link
 * composes a message; the last line changes the doctor.
 */
@Composable
fun MyCareTeamMainContent(fragment: MyCareTeamFragment) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color.White)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = fragment.getStringFromContent("my_care_team_title"),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF1A1A1A)
        )
        fragment.memberAndDoctorMap.forEach { (member, doctors) ->
            Text(text = fragment.memberNames[member] ?: "", color = Color(0xFF595959))
            doctors.forEach { doctor ->
                val name = doctor.displayName ?: ""
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { fragment.goToProviderHomePage(doctor) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val image = fragment.doctorImages[name]
                    if (image != null) {
                        Image(
                            bitmap = image,
                            contentDescription = name,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(48.dp).clip(CircleShape)
                        )
                    } else {
                        Box(modifier = Modifier.size(48.dp).clip(CircleShape).background(Color(0xFF9DB7D1)))
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = name, color = Color(0xFF1A1A1A), fontWeight = FontWeight.Medium)
                        Text(text = doctor.specialtyName ?: "", color = Color(0xFF595959))
                    }
                    Text(
                        text = fragment.getStringFromContent("email_text"),
                        color = Color(0xFF0B5EA8),
                        modifier = Modifier.clickable { fragment.composeMail(doctor) }.padding(8.dp)
                    )
                }
            }
        }
        val changeDoctor = fragment.getStringFromContent("change_doctor")
        Text(
            text = changeDoctor,
            color = Color(0xFF0B5EA8),
            modifier = Modifier.clickable { fragment.changeDoctor(changeDoctor) }.padding(vertical = 8.dp)
        )
    }
}
