/*
 * Contract with three operations over ExoPlayer Requirements: filterRequirements maps one
 * Requirements to another, schedule takes requirements and two strings, and both schedule and
 * cancel report a boolean.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface RequirementsScheduler
{
  Requirements filterRequirements(Requirements paramRequirements);
  
  boolean cancel();
  
  boolean schedule(Requirements paramRequirements, String paramString1, String paramString2);
}
