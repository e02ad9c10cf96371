// Stand-in for a Cronet (org.chromium.net) callback interface that the code implements.
package org.chromium.net;

public interface c_2 {
}
