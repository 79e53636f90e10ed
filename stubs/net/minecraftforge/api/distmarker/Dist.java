// Stand-in for the loader's Dist.
package net.minecraftforge.api.distmarker;

/**
 * Forge's Dist also has DEDICATED_SERVER.
 */
public enum Dist { CLIENT }
