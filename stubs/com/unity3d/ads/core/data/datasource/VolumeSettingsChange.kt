// Stand-in for Unity's VolumeSettingsChange: a volume or mute change.
package com.unity3d.ads.core.data.datasource

sealed class VolumeSettingsChange {
  class VolumeChange(val volume: Double) : VolumeSettingsChange()

  class MuteChangeEvent(val isMuted: Boolean) : VolumeSettingsChange()
}
