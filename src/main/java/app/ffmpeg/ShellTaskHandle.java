package app.ffmpeg;

/**
 * FFmpeg Shell Command Execution Handle
 */

public interface ShellTaskHandle
{
}
