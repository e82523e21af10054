package com.valtebex.xsrdsczz.vivo;

/**
 * The game screen that both splash screens lead to. It hosts the Unity player.
 */
public class MainActivity extends UnityPlayerActivity {
}
