/*
 * Searches the participant list linearly and returns the value of ॱˊ() for the first participant
 * whose ˋॱ() player has ˊ() equal to id, or null if none matches.
 */
package unnamed;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public final class ParticipantUtils
{
  private ParticipantUtils()
  {
  }

  public static String findParticipantId(ArrayList<Participant> participants, String id)
  {
    int count = participants.size();
    int index = 0;
    while (index < count)
    {
      Participant participant = participants.get(index);
      Player player = participant.ˋॱ();
      // Participants with a null player are passed over, not treated as a mismatch error.
      if ((player != null) && (player.ˊ().equals(id)))
        return participant.ॱˊ();
      index++;
    }
    return null;
  }
}
