package ru.galrivex.microtesk.tools.simulator;

/**
 * Reads a program from its file.
 */
public interface ProgramReader {
  IrProgram getProgram();
}
