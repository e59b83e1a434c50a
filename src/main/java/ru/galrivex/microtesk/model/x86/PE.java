/*
 * Builds the register, memory and scratch state of one x86 processing element for the modeling
 * framework. The default constructor defines the base storages and layers aliases over them: word
 * registers over GPR, segment registers over RSEG, byte halves over word registers, and flag bits
 * over FLAGS. registerAll then hands every storage and a PC label to the superclass. copy rebuilds
 * the same layout over copies of the base storages and shares MEM only when asked. The
 * constructors are private, so instances come only from newFactory's factory or from copy.
 */
package ru.galrivex.microtesk.model.x86;

import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.Label;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.Memory.Kind;

/**
 * Only program_counter, GPR, RSEG, IP, FLAGS, MEM, BRANCH and NEXTPC have storage of their own.
 * Every other field is an alias: a view into one of them.
 */
public final class PE extends ProcessingElement {
  /**
   * Holds the single ADDR-typed value that the PC label in registerAll points at, index 0.
   */
  public final Memory program_counter;
  /**
   * Eight WORD entries that AX, CX, DX, BX, SP, BP, SI and DI alias as indices 0 through 7, in
   * that order, so writing GPR index 3 changes BX.
   */
  public final Memory GPR;
  public final Memory AX;
  public final Memory AL;
  public final Memory AH;
  public final Memory CX;
  public final Memory CL;
  public final Memory CH;
  public final Memory DX;
  public final Memory DL;
  public final Memory DH;
  public final Memory BX;
  public final Memory BL;
  public final Memory BH;
  public final Memory SP;
  public final Memory BP;
  public final Memory SI;
  public final Memory DI;
  public final Memory RSEG;
  public final Memory ES;
  public final Memory CS;
  public final Memory SS;
  public final Memory DS;
  public final Memory IP;
  public final Memory FLAGS;
  public final Memory CF;
  public final Memory PF;
  public final Memory AF;
  public final Memory ZF;
  public final Memory SF;
  public final Memory TF;
  public final Memory IF;
  public final Memory DF;
  public final Memory OF;
  public final Memory MEM;
  public final Memory BRANCH;
  public final Memory NEXTPC;

  private PE() {
    program_counter = Memory.def(Kind.REG,"program_counter", TypeDefs.ADDR, 1);
    GPR = Memory.def(Kind.REG,"GPR", TypeDefs.WORD, 8);
    // Each alias is defined after the storage it views, because GPR.access or AX.access needs that
    // field already assigned.
    AX = Memory.def(Kind.REG,"AX", TypeDefs.WORD, 1, GPR.access(0));
    // AL covers bits 7..0 and AH covers bits 15..8 of AX, so AX = 0x1234 reads as AH = 0x12 and AL
    // = 0x34; CX, DX and BX split the same way.
    AL = Memory.def(Kind.REG,"AL", TypeDefs.BYTE, 1, AX.access().bitField(7,0));
    AH = Memory.def(Kind.REG,"AH", TypeDefs.BYTE, 1, AX.access().bitField(15,8));
    CX = Memory.def(Kind.REG,"CX", TypeDefs.WORD, 1, GPR.access(1));
    CL = Memory.def(Kind.REG,"CL", TypeDefs.BYTE, 1, CX.access().bitField(7,0));
    CH = Memory.def(Kind.REG,"CH", TypeDefs.BYTE, 1, CX.access().bitField(15,8));
    DX = Memory.def(Kind.REG,"DX", TypeDefs.WORD, 1, GPR.access(2));
    DL = Memory.def(Kind.REG,"DL", TypeDefs.BYTE, 1, DX.access().bitField(7,0));
    DH = Memory.def(Kind.REG,"DH", TypeDefs.BYTE, 1, DX.access().bitField(15,8));
    BX = Memory.def(Kind.REG,"BX", TypeDefs.WORD, 1, GPR.access(3));
    BL = Memory.def(Kind.REG,"BL", TypeDefs.BYTE, 1, BX.access().bitField(7,0));
    BH = Memory.def(Kind.REG,"BH", TypeDefs.BYTE, 1, BX.access().bitField(15,8));
    SP = Memory.def(Kind.REG,"SP", TypeDefs.WORD, 1, GPR.access(4));
    BP = Memory.def(Kind.REG,"BP", TypeDefs.WORD, 1, GPR.access(5));
    SI = Memory.def(Kind.REG,"SI", TypeDefs.WORD, 1, GPR.access(6));
    DI = Memory.def(Kind.REG,"DI", TypeDefs.WORD, 1, GPR.access(7));
    // Four WORD entries viewed as ES, CS, SS and DS at indices 0 to 3.
    RSEG = Memory.def(Kind.REG,"RSEG", TypeDefs.WORD, 4);
    ES = Memory.def(Kind.REG,"ES", TypeDefs.WORD, 1, RSEG.access(0));
    CS = Memory.def(Kind.REG,"CS", TypeDefs.WORD, 1, RSEG.access(1));
    SS = Memory.def(Kind.REG,"SS", TypeDefs.WORD, 1, RSEG.access(2));
    DS = Memory.def(Kind.REG,"DS", TypeDefs.WORD, 1, RSEG.access(3));
    IP = Memory.def(Kind.REG,"IP", TypeDefs.WORD, 1);
    FLAGS = Memory.def(Kind.REG,"FLAGS", TypeDefs.WORD, 1);
    // Flags sit at FLAGS bits 0, 2, 4, 6, 7, 8, 9, 10 and 11, and bits 1, 3, 5 and 12 to 15 have
    // no named alias; setting only CF and ZF gives FLAGS = 0x0041.
    CF = Memory.def(Kind.REG,"CF", TypeDefs.BIT, 1, FLAGS.access().bitField(0,0));
    PF = Memory.def(Kind.REG,"PF", TypeDefs.BIT, 1, FLAGS.access().bitField(2,2));
    AF = Memory.def(Kind.REG,"AF", TypeDefs.BIT, 1, FLAGS.access().bitField(4,4));
    ZF = Memory.def(Kind.REG,"ZF", TypeDefs.BIT, 1, FLAGS.access().bitField(6,6));
    SF = Memory.def(Kind.REG,"SF", TypeDefs.BIT, 1, FLAGS.access().bitField(7,7));
    TF = Memory.def(Kind.REG,"TF", TypeDefs.BIT, 1, FLAGS.access().bitField(8,8));
    IF = Memory.def(Kind.REG,"IF", TypeDefs.BIT, 1, FLAGS.access().bitField(9,9));
    DF = Memory.def(Kind.REG,"DF", TypeDefs.BIT, 1, FLAGS.access().bitField(10,10));
    OF = Memory.def(Kind.REG,"OF", TypeDefs.BIT, 1, FLAGS.access().bitField(11,11));
    // One BYTE per address over 1048576 = 2^20 entries, so addresses run from 0 to 0xFFFFF.
    MEM = Memory.def(Kind.MEM,"MEM", TypeDefs.BYTE, 1048576);
    // Set by a taken jump: BRANCH tells the instruction to load IP from NEXTPC.
    BRANCH = Memory.def(Kind.VAR,"BRANCH", TypeDefs.BIT, 1);
    NEXTPC = Memory.def(Kind.VAR,"NEXTPC", TypeDefs.WORD, 1);

    // Must run last: registerAll reads every field, and any field not yet assigned would be passed
    // as null.
    registerAll();
  }

  /**
   * Only the eight base storages are copied from other. The aliases are rebuilt over the new copies,
   * so they read and write this PE's state, not other's.
   */
  private PE(final PE other, boolean shared) {
    program_counter = other.program_counter.copy();
    GPR = other.GPR.copy();
    // GPR is copied first so that AX and the other aliases bind to this PE's copy rather than to
    // other's storage.
    AX = Memory.def(Kind.REG, "AX", TypeDefs.WORD, 1, GPR.access(0));
    AL = Memory.def(Kind.REG, "AL", TypeDefs.BYTE, 1, AX.access().bitField(7, 0));
    AH = Memory.def(Kind.REG, "AH", TypeDefs.BYTE, 1, AX.access().bitField(15, 8));
    CX = Memory.def(Kind.REG, "CX", TypeDefs.WORD, 1, GPR.access(1));
    CL = Memory.def(Kind.REG, "CL", TypeDefs.BYTE, 1, CX.access().bitField(7, 0));
    CH = Memory.def(Kind.REG, "CH", TypeDefs.BYTE, 1, CX.access().bitField(15, 8));
    DX = Memory.def(Kind.REG, "DX", TypeDefs.WORD, 1, GPR.access(2));
    DL = Memory.def(Kind.REG, "DL", TypeDefs.BYTE, 1, DX.access().bitField(7, 0));
    DH = Memory.def(Kind.REG, "DH", TypeDefs.BYTE, 1, DX.access().bitField(15, 8));
    BX = Memory.def(Kind.REG, "BX", TypeDefs.WORD, 1, GPR.access(3));
    BL = Memory.def(Kind.REG, "BL", TypeDefs.BYTE, 1, BX.access().bitField(7, 0));
    BH = Memory.def(Kind.REG, "BH", TypeDefs.BYTE, 1, BX.access().bitField(15, 8));
    SP = Memory.def(Kind.REG, "SP", TypeDefs.WORD, 1, GPR.access(4));
    BP = Memory.def(Kind.REG, "BP", TypeDefs.WORD, 1, GPR.access(5));
    SI = Memory.def(Kind.REG, "SI", TypeDefs.WORD, 1, GPR.access(6));
    DI = Memory.def(Kind.REG, "DI", TypeDefs.WORD, 1, GPR.access(7));
    RSEG = other.RSEG.copy();
    ES = Memory.def(Kind.REG, "ES", TypeDefs.WORD, 1, RSEG.access(0));
    CS = Memory.def(Kind.REG, "CS", TypeDefs.WORD, 1, RSEG.access(1));
    SS = Memory.def(Kind.REG, "SS", TypeDefs.WORD, 1, RSEG.access(2));
    DS = Memory.def(Kind.REG, "DS", TypeDefs.WORD, 1, RSEG.access(3));
    IP = other.IP.copy();
    FLAGS = other.FLAGS.copy();
    CF = Memory.def(Kind.REG, "CF", TypeDefs.BIT, 1, FLAGS.access().bitField(0, 0));
    PF = Memory.def(Kind.REG, "PF", TypeDefs.BIT, 1, FLAGS.access().bitField(2, 2));
    AF = Memory.def(Kind.REG, "AF", TypeDefs.BIT, 1, FLAGS.access().bitField(4, 4));
    ZF = Memory.def(Kind.REG, "ZF", TypeDefs.BIT, 1, FLAGS.access().bitField(6, 6));
    SF = Memory.def(Kind.REG, "SF", TypeDefs.BIT, 1, FLAGS.access().bitField(7, 7));
    TF = Memory.def(Kind.REG, "TF", TypeDefs.BIT, 1, FLAGS.access().bitField(8, 8));
    IF = Memory.def(Kind.REG, "IF", TypeDefs.BIT, 1, FLAGS.access().bitField(9, 9));
    DF = Memory.def(Kind.REG, "DF", TypeDefs.BIT, 1, FLAGS.access().bitField(10, 10));
    OF = Memory.def(Kind.REG, "OF", TypeDefs.BIT, 1, FLAGS.access().bitField(11, 11));
    // A child shares the very same MEM object as other; any other copy gets its own.
    MEM = (shared ? other.MEM : other.MEM.copy());
    // BRANCH and NEXTPC are always copied, so a pending jump written later in one PE is not seen
    // by the other.
    BRANCH = other.BRANCH.copy();
    NEXTPC = other.NEXTPC.copy();

    registerAll();
  }

  /**
   * Both constructors share this method, so a copy exposes the same storages, in the same order,
   * as a fresh PE; bases are registered before their aliases.
   */
  private void registerAll() {
    addStorage(program_counter);
    addStorage(GPR);
    addStorage(AX);
    addStorage(AL);
    addStorage(AH);
    addStorage(CX);
    addStorage(CL);
    addStorage(CH);
    addStorage(DX);
    addStorage(DL);
    addStorage(DH);
    addStorage(BX);
    addStorage(BL);
    addStorage(BH);
    addStorage(SP);
    addStorage(BP);
    addStorage(SI);
    addStorage(DI);
    addStorage(RSEG);
    addStorage(ES);
    addStorage(CS);
    addStorage(SS);
    addStorage(DS);
    addStorage(IP);
    addStorage(FLAGS);
    addStorage(CF);
    addStorage(PF);
    addStorage(AF);
    addStorage(ZF);
    addStorage(SF);
    addStorage(TF);
    addStorage(IF);
    addStorage(DF);
    addStorage(OF);
    addStorage(MEM);
    addStorage(BRANCH);
    addStorage(NEXTPC);

    // The PC value is accessible via a label.
    addLabel(new Label("PC", program_counter, 0));
  }

  @Override
  public ProcessingElement copy(boolean shared) {
    return new PE(this, shared);
  }

  /**
   * Lets the framework create fresh PEs even though the constructors are private; each create call
   * builds a new, unshared state, MEM included.
   */
  private static final class PEFactory implements Factory {
    @Override
    public PE create() {
      return new PE();
    }
  }

  public static Factory newFactory() {
    return new PEFactory();
  }

}
