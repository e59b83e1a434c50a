/*
 * Holds the vliw model's data types, storage definitions and the arrays that Model passes to
 * ProcessorModel, and has only static members.
 */
package ru.galrivex.microtesk.model.vliw;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.memory.Label;
import ru.galrivex.microtesk.model.api.memory.Memory;

public final class Shared
{
  /**
   * Private and empty, so the class cannot be instantiated.
   */
  private Shared()
  {
  }

  /**
   * Static fields initialize in textual order, so these types must stay above the Memory
   * definitions that use them, or those definitions would see null.
   */
  public final static Type
    WORD    = Type.def("WORD", Type.INT(32) ),
    SHORT   = Type.def("SHORT", Type.INT(16) ),
    HWORD   = Type.def("HWORD", Type.CARD(16) ),
    SBYTE   = Type.def("SBYTE", Type.INT(8) ),
    BYTE    = Type.def("BYTE", Type.CARD(8) ),
    BIT     = Type.def("BIT", Type.CARD(1) ),
    INDEX   = Type.def("INDEX", Type.CARD(5) ),
    SINGLE  = Type.def("SINGLE", Type.FLOAT(23, 8) ),
    COND_CODE = Type.def("COND_CODE", Type.CARD(3) );

  /**
   * Names the register CIA as the program counter.
   */
  public final static String PC = "CIA";

  /**
   * M's size needs a long literal, because 0x80000000L is 2147483648, one more than
   * Integer.MAX_VALUE.
   */
  public final static Memory
    GPR     = Memory.def(Memory.Kind.REG,      "GPR", WORD, 32),
    FPR     = Memory.def(Memory.Kind.REG,      "FPR", SINGLE, 32),
    M       = Memory.def(Memory.Kind.MEM,      "M", BYTE,  0x80000000L),
    CIA     = Memory.def(Memory.Kind.REG,      "CIA", WORD, 1),
    FCCR    = Memory.def(Memory.Kind.REG,      "FCCR", WORD, 1),
    NIA     = Memory.def(Memory.Kind.VAR,      "NIA", WORD, 1),
    JMPADDR     = Memory.def(Memory.Kind.VAR,      "JMPADDR", WORD, 1),
    BRANCH     = Memory.def(Memory.Kind.VAR,      "BRANCH", BIT, 1),
    temp     = Memory.def(Memory.Kind.VAR,      "temp", Type.CARD(33), 1);

  /**
   * Each array collects one Memory.Kind: REG here, MEM in __MEMORY and VAR in __VARIABLES.
   */
  public static final Memory[] __REGISTERS = new Memory[] {
    GPR, FPR, CIA, FCCR, };
  public static final Memory[] __MEMORY    = new Memory[] {
    M, };
  public static final Memory[] __VARIABLES = new Memory[] {
    NIA, JMPADDR, BRANCH, temp, };
  /**
   * Label "PC" points at element 0 of CIA.
   */
  public static final Label[]  __LABELS    = new Label[] {
    new Label("PC", CIA, 0), };
}
