// Stand-in for Unity's VolumeSettingsChange: a mute change.
package com.unity3d.ads.core.data.datasource

sealed class VolumeSettingsChange {
  class MuteChangeEvent(val isMuted: Boolean) : VolumeSettingsChange()
}
