/*
 * Changes the speed and pitch of interleaved 16-bit audio: writeInput queues whole frames and runs
 * processFrames, which finds each pitch period, drops or repeats periods with linear cross-fades
 * to scale duration by speed/pitch, then resamples the new output by pitch. readOutput drains
 * finished frames, and flushPending pads with silence to push out the tail. Buffers, pitch history
 * and resampler counters carry over between calls.
 */
package unnamed;

import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Adjusts the speed and pitch of audio buffers.
 */
public final class SonicTimeStretcher {
  private static final int MINIMUM_PITCH = 65;
  private static final int MAXIMUM_PITCH = 400;
  private static final int AMDF_FREQUENCY = 4000;

  public final int sampleRate;
  public final int channels;
  public final int minPeriod;
  public final int maxPeriod;
  public final int windowSize;
  public final short[] downSampleBuffer;

  /**
   * Buffers interleave channels, so frame f starts at f * channels; the capacity fields count
   * frames.
   */
  public short[] inputBuffer;
  public short[] outputBuffer;
  public short[] pitchBuffer;
  public int inputCapacity;
  public int outputCapacity;
  public int pitchCapacity;

  public int inputFrames;
  public int availableFrames;

  public int prevPitch;
  public int lastPeriod;
  public int averagePitch;
  public int prevPitchRatio;
  /**
   * skipRemaining counts input frames still to copy unchanged; resampleLength counts frames
   * waiting in pitchBuffer.
   */
  public int skipRemaining;
  public int resampleLength;

  public float speed;
  public float pitch;
  public int frameIndex;
  public int frameOffset;

  public SonicTimeStretcher(int sampleRate, int channels) {
    this.sampleRate = sampleRate;
    this.channels = channels;

    // At 44100 Hz, minPeriod = 110 and maxPeriod = 678 frames.
    minPeriod = sampleRate / MAXIMUM_PITCH;
    maxPeriod = sampleRate / MINIMUM_PITCH;

    // findPitchPeriod compares a period with the next one, so a window spans two of the longest
    // periods: 1356 frames at 44100 Hz.
    windowSize = maxPeriod * 2;
    downSampleBuffer = new short[windowSize];

    inputCapacity = windowSize;
    inputBuffer = new short[inputCapacity * channels];
    outputCapacity = windowSize;
    outputBuffer = new short[outputCapacity * channels];
    pitchCapacity = windowSize;
    pitchBuffer = new short[pitchCapacity * channels];

    frameIndex = 0;
    frameOffset = 0;
    lastPeriod = 0;

    speed = 1.0F;
    pitch = 1.0F;
  }

  /**
   * Writes numFrames frames per channel fading linearly from firstSide to secondSide: frame k
   * takes (numFrames - k)/numFrames of the first, so for 4 frames the first side weighs 4/4, 3/4,
   * 2/4, 1/4. Offsets are frame indices into interleaved arrays.
   */
  public static void interpolate(
      int numFrames,
      int numChannels,
      short[] output,
      int outputBaseIdx,
      short[] firstSide,
      int oneFirstSide,
      short[] secondSide,
      int oneSecondSide) {

    for (int channel = 0; channel < numChannels; channel++) {
      int outputIndex = outputBaseIdx * numChannels + channel;
      int oneSecondIdx = (oneSecondSide * numChannels) + channel;
      int oneFirstIdx = (oneFirstSide * numChannels) + channel;

      for (int frame = 0; frame < numFrames; frame++) {
        output[outputIndex] =
            (short) (((firstSide[oneFirstIdx] * (numFrames - frame))
                + secondSide[oneSecondIdx] * frame)
                / numFrames);
        outputIndex += numChannels;
        oneFirstIdx += numChannels;
        oneSecondIdx += numChannels;
      }
    }
  }

  /**
   * Queues the whole frames of the given buffer as input and processes them
   *
   * @param inputBuffer The buffer of input samples
   */
  public final void writeInput(ShortBuffer inputBuffer) {
    // Stereo with 1001 shorts remaining takes 500 frames (1000 shorts) and leaves one short in the
    // caller's buffer.
    int inputFramesRemaining = inputBuffer.remaining() / channels;
    int inputBytes = inputFramesRemaining * channels * 2;
    ensureInputCapacity(inputFramesRemaining);
    inputBuffer.get(this.inputBuffer, inputFrames * channels, inputBytes / 2);
    inputFrames += inputFramesRemaining;
    processFrames();
  }

  /**
   * Removes processed frames from the output buffer into the given buffer
   *
   * @param outputBuffer The buffer that receives the output samples
   */
  public final void readOutput(ShortBuffer outputBuffer) {
    int framesToRead = Math.min(outputBuffer.remaining() / channels, availableFrames);
    // Copies as many frames as fit in both the caller's room and availableFrames, then shifts the
    // rest to index 0.
    outputBuffer.put(this.outputBuffer, 0, framesToRead * channels);
    availableFrames -= framesToRead;
    System.arraycopy(
        this.outputBuffer,
        framesToRead * channels,
        this.outputBuffer,
        0,
        availableFrames * channels);
  }

  /**
   * Increases the input buffer to fit more frames
   *
   * @param inputFramesRemaining The number of frames to be added
   */
  public final void ensureInputCapacity(int inputFramesRemaining) {
    if (inputFrames + inputFramesRemaining > inputCapacity) {
      // Adds half the capacity plus the request; capacity 1356 with 1000 queued and 500 more grows
      // to 2534.
      inputCapacity += (inputCapacity / 2) + inputFramesRemaining;
      inputBuffer = Arrays.copyOf(inputBuffer, inputCapacity * channels);
    }
  }

  /**
   * Increases the output buffer to fit more frames
   *
   * @param outputFramesRemaining The number of frames to be added
   */
  public final void ensureOutputCapacity(int outputFramesRemaining) {
    if (availableFrames + outputFramesRemaining > outputCapacity) {
      outputCapacity += (outputCapacity / 2) + outputFramesRemaining;
      outputBuffer = Arrays.copyOf(outputBuffer, outputCapacity * channels);
    }
  }

  /**
   * Pads the input with silence, processes the remaining input and trims the output to the
   * expected number of frames
   */
  public final void flushPending() {
    int prevInputFrames = inputFrames;
    // Expected total output: 1000 queued frames at speed 2, pitch 1 and no pending resampler
    // frames give availableFrames + 500.
    float timeStretch = (float) prevInputFrames / (speed / pitch);
    int estOutputFrames =
        availableFrames + (int) ((timeStretch + resampleLength) / pitch + 0.5f);

    // Two windows of silence let processFrames consume the last real frames, which otherwise wait
    // for a full window.
    ensureInputCapacity(prevInputFrames + 2 * windowSize);
    for (int index = 0; index < 2 * windowSize * channels; index++) {
      inputBuffer[(prevInputFrames * channels) + index] = 0;
    }

    inputFrames += 2 * windowSize;
    processFrames();
    // Output made from the silence past the estimate is dropped by lowering the count.
    if (availableFrames > estOutputFrames) {
      availableFrames = estOutputFrames;
    }
    // Leftover input, pending skips and resampler frames are discarded; frameIndex and frameOffset
    // keep their values.
    inputFrames = 0;
    skipRemaining = 0;
    resampleLength = 0;
  }

  public final void appendOutput(short[] buffer, int startIndex, int frameCount) {
    ensureOutputCapacity(frameCount);
    System.arraycopy(
        buffer,
        startIndex * channels,
        outputBuffer,
        availableFrames * channels,
        frameCount * channels);
    availableFrames += frameCount;
  }

  /**
   * Averages each run of skip frames across all channels into one sample, giving windowSize / skip
   * mono samples from frame position; skip 11 in stereo averages 22 shorts, and skip 1 just mixes
   * the channels.
   */
  public final void downSample(short[] buffer, int position, int skip) {
    int numFrames = windowSize / skip;
    int valuesPerPeriod = skip * channels;
    int samplingPos = position * channels;

    for (int i = 0; i < numFrames; i++) {
      int value = 0;
      for (int j = 0; j < valuesPerPeriod; j++) {
        value += buffer[(i * valuesPerPeriod) + samplingPos + j];
      }
      value /= valuesPerPeriod;
      downSampleBuffer[i] = (short) value;
    }
  }

  /**
   * For each candidate period, sums |s[i] - s[i + period]| over one period and keeps the period
   * with the smallest sum per frame. Samples are read without a channel stride, so callers pass
   * mono data.
   */
  public final int findPitchPeriod(short[] samples, int startIndex, int minPeriod, int maxPeriod) {
    int end = startIndex * channels;
    int bestPeriod = 0;
    int worstPeriod = 255;
    int minDiff = 1;
    int maxDiff = 0;
    for (int period = minPeriod; period <= maxPeriod; period++) {
      int diff = 0;
      for (int i = 0; i < period; i++) {
        short sVal = samples[end + i];
        short pVal = samples[end + period + i];
        diff += sVal >= pVal ? sVal - pVal : pVal - sVal;
      }
      // Cross-multiplying compares diff/period with minDiff/bestPeriod without division; starting
      // values of 0 and 1 make the first candidate win.
      if (diff * bestPeriod < minDiff * period){
        minDiff = diff;
        bestPeriod = period;
      }
      if (diff * worstPeriod > maxDiff * period){
        maxDiff = diff;
        worstPeriod = period;
      }
    }
    // Stores the per-frame difference at the best and worst periods for the reuse test in
    // processFrames.
    averagePitch = minDiff / bestPeriod;
    prevPitchRatio = maxDiff / worstPeriod;

    return bestPeriod;
  }

  public final void processFrames() {
    int frameSize = channels;
    int frameCount = inputFrames;
    int oldAvailFrames = availableFrames;
    float trueRate = speed / pitch;
    float newRate = trueRate;
    int period;
    int minPitch = minPeriod;
    int maxPitch = maxPeriod;

    // Rates within 0.00001 of 1 pass input straight to output.
    boolean isSpeedAdjusted = newRate > 1.00001 || newRate < 0.99999;

    if (isSpeedAdjusted) {
      if (inputFrames >= windowSize) {
        int position = 0;

        do {
          int inputFrameStart;
          // Frames owed by an earlier step are copied unchanged, up to a window per pass; continue
          // goes to the loop test, which keeps a window ahead of position so the copy stays within
          // the input.
          if (skipRemaining > 0) {
            int unchangedShortFrameCount = Math.min(windowSize, skipRemaining);
            appendOutput(inputBuffer, position, unchangedShortFrameCount);
            skipRemaining -= unchangedShortFrameCount;
            position += unchangedShortFrameCount;
            continue;
          }

          inputFrameStart = position;
          // At 44100 Hz skip is 11, so the coarse search covers 10 to 61 on averaged samples.
          int skip = sampleRate > AMDF_FREQUENCY ? sampleRate / AMDF_FREQUENCY : 1;

          if (channels == 1 && skip == 1) {
            period = findPitchPeriod(inputBuffer, inputFrameStart, minPitch, maxPitch);
          } else {
            // Find the pitch on the down-sampled signal, then refine it around that estimate
            downSample(inputBuffer, inputFrameStart, skip);
            period = findPitchPeriod(downSampleBuffer, 0, minPitch / skip, maxPitch / skip);
            if (skip != 1) {
              period *= skip;
              // Refines within 4 * skip frames of the scaled estimate, clamped to the bounds: a
              // coarse 20 at skip 11 becomes 220, searched over 176..264.
              int minP = period - (skip << 2);
              int maxP = period + (skip << 2);
              if (minP < minPitch) {
                minP = minPitch;
              }
              if (maxP > maxPitch) {
                maxP = maxPitch;
              }
              if (channels == 1) {
                period = findPitchPeriod(inputBuffer, inputFrameStart, minP, maxP);
              } else {
                downSample(inputBuffer, inputFrameStart, 1);
                period = findPitchPeriod(downSampleBuffer, 0, minP, maxP);
              }
            }
          }

          // Reuse the previous period when the new estimate looks unreliable
          int detectedPeriod = period;
          // These tests compare the new differences with the previous ones; lastPeriod then stores
          // the detected period, not the reused one.
          if (averagePitch != 0 && lastPeriod != 0 && prevPitchRatio <= averagePitch * 3
              && averagePitch + averagePitch > prevPitch * 3) {
            period = lastPeriod;
          }

          prevPitch = averagePitch;
          lastPeriod = detectedPeriod;

          // Speeding up: newPeriod cross-faded frames replace period + newPeriod input frames;
          // rate 3 with period 200 turns 300 frames into 100.
          if (trueRate > 1.0) {
            int newPeriod;

            if (newRate >= 2.0f) {
              newPeriod = (int) (period / (newRate - 1.0f));
            } else {
              newPeriod = period;
              // Below rate 2 a full period is merged and skipped frames make up the rest: rate 1.5
              // with period 200 gives 200 out for 400 in, then 200 copied, so 400 out for 600 in.
              skipRemaining = (int) ((period * (2.0f - newRate)) / (newRate - 1.0f));
            }
            ensureOutputCapacity(newPeriod);
            interpolate(
                newPeriod,
                channels,
                outputBuffer,
                availableFrames,
                inputBuffer,
                inputFrameStart,
                inputBuffer,
                inputFrameStart + period);
            availableFrames += newPeriod;
            inputFrameStart += period + newPeriod;
          } else {
            int newPeriod;

            if (newRate < 0.5f) {
              // Slowing down: a period is copied and newPeriod frames fading back to its start
              // follow, consuming only newPeriod frames; rate 0.25 with period 300 turns 100
              // frames into 400.
              newPeriod = (int) (newRate * period / (1.0f - newRate));
            } else {
              newPeriod = period;
              // From 0.5 up: rate 0.75 with period 200 gives 400 out for 200 in, then 400 copied,
              // so 800 out for 600 in.
              skipRemaining = (int) ((period * ((newRate + newRate) - 1.0f)) / (1.0f - newRate));
            }

            ensureOutputCapacity(period + newPeriod);
            System.arraycopy(
                inputBuffer,
                inputFrameStart * frameSize,
                outputBuffer,
                availableFrames * frameSize,
                period * frameSize);
            interpolate(
                newPeriod,
                channels,
                outputBuffer,
                availableFrames + period,
                inputBuffer,
                inputFrameStart + period,
                inputBuffer,
                inputFrameStart);
            availableFrames += period + newPeriod;
            inputFrameStart += newPeriod;
          }
          position = inputFrameStart;
        } while (position + windowSize <= frameCount);
        int remainingFrames = inputFrames - position;
        System.arraycopy(
            inputBuffer, position * frameSize, inputBuffer, 0, remainingFrames * frameSize);
        inputFrames = remainingFrames;
      }
    } else {
      appendOutput(inputBuffer, 0, inputFrames);
      inputFrames = 0;
    }

    // Resample the newly produced output to apply the pitch change
    if (pitch != 1.0F && availableFrames != oldAvailFrames) {
      // The ratio sampleRate : sampleRate/pitch is halved until neither side exceeds 16384; 44100
      // Hz at pitch 2 ends as 11025 : 5512.
      int period2 = sampleRate;
      int newPeriod = (int) (period2 / pitch);

      while ((newPeriod > 16384) || (period2 > 16384)) {
        newPeriod /= 2;
        period2 /= 2;
      }

      int oldOutputFrames = availableFrames - oldAvailFrames;
      if (resampleLength + oldOutputFrames > pitchCapacity) {
        pitchCapacity += (pitchCapacity / 2) + oldOutputFrames;
        pitchBuffer = Arrays.copyOf(pitchBuffer, pitchCapacity * channels);
      }

      System.arraycopy(
          outputBuffer,
          oldAvailFrames * channels,
          pitchBuffer,
          resampleLength * channels,
          oldOutputFrames * channels);
      availableFrames = oldAvailFrames;
      resampleLength += oldOutputFrames;

      // Each pass emits the output frames timed between input frames frameIdx and frameIdx + 1,
      // weighting both by distance; the weights sum to newPeriod. The last frame lacks a successor
      // and waits for the next call.
      for (int frameIdx = 0; frameIdx < (resampleLength - 1); frameIdx++) {
        while (((frameIndex + 1) * newPeriod) > (period2 * frameOffset)) {
          ensureOutputCapacity(1);
          for (int channelIndex = 0; channelIndex < channels; channelIndex++) {
            outputBuffer[(availableFrames * channels) + channelIndex] =
                (short)
                    (((pitchBuffer[(frameIdx * channels + channelIndex)]
                            * ((frameIndex + 1) * newPeriod - frameOffset * period2))
                        + (pitchBuffer[((frameIdx + 1) * channels + channelIndex)]
                            * (frameOffset * period2 - frameIndex * newPeriod)))
                        / newPeriod);
          }
          frameOffset++;
          availableFrames++;
        }
        frameIndex++;

        // After period2 inputs exactly newPeriod outputs are due, so both counters restart;
        // checkState throws otherwise.
        if (frameIndex == period2) {
          frameIndex = 0;
          com.google.common.base.Preconditions.checkState(frameOffset == newPeriod);
          frameOffset = 0;
        }
      }

      // Only the last frame is kept, leaving resampleLength at 1.
      if (resampleLength != 1) {
        System.arraycopy(
            pitchBuffer,
            (resampleLength - 1) * channels,
            pitchBuffer,
            0,
            (resampleLength - (resampleLength - 1)) * channels);
        resampleLength -= resampleLength - 1;
      }
    }
  }

  /** Sets playback speed of audio to be played */
  public final void setSpeed(float speed) {
    // Read on the next processFrames call; not range-checked.
    this.speed = speed;
  }

  /** Sets the pitch of the audio to be played */
  public final void setPitch(float pitch) {
    this.pitch = pitch;
  }

  /** Returns the number of output frames available to read */
  public final int getAvailable() {
    return availableFrames;
  }
}
