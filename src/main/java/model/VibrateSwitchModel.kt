package model

/** The vibration switch row in a tool's config list. */
class VibrateSwitchModel
