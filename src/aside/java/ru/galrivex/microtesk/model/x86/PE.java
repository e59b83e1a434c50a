/*
 * Builds the storage model of a processor-element state: one Memory object per register, register
 * view, flag bit, main memory array and scratch variable, each held in a final public field. The
 * no-argument constructor defines every element from scratch, while the copy constructor reuses
 * the elements of another PE. Both then call registerAll, which hands every element to the PEState
 * base through addStorage and attaches a PC label to program_counter.
 */
package ru.galrivex.microtesk.model.x86;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.memory.Label;
import ru.galrivex.microtesk.model.api.memory.Memory;

/**
 * Represents the PE State.
 */

public final class PE extends PEState
{
  // Ordered list of storage elements 
  public final Memory program_counter;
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
  public final Memory M;
  public final Memory rm;
  public final Memory mod;
  public final Memory instr_size;
  public final Memory base;
  public final Memory tmpdw_op1;
  public final Memory tmpdw_op2;
  public final Memory tmpb_op1;
  public final Memory tmpb_op2;
  public final Memory tmpb_res;
  public final Memory tmpw_op1;
  public final Memory tmpw_op2;
  public final Memory tmpw_res;

  /**
   * Definition order matters here: an element built from another one's access(), such as AX from
   * GPR or AL from AX, reads that field, so the base element must already be assigned or the call
   * would hit a null field.
   */
  public PE() 
  {
    // Initialize storage elements
    this.program_counter = Memory.def (Memory.Kind.VAR, "program_counter", TypeDefs.ADDR, 1);
    // Eight word-wide elements; each named 16-bit register below is bound to one index: AX 0, CX
    // 1, DX 2, BX 3, SP 4, BP 5, SI 6, DI 7.
    this.GPR = Memory.def (Memory.Kind.REG, "GPR", TypeDefs.WORD, 8);
    this.AX = Memory.def (Memory.Kind.REG, "AX", TypeDefs.WORD, 1, GPR.access (0));
    // AL and AH are defined as bit fields of AX, bits 0 to 7 and 8 to 15; the same pattern repeats
    // for CX, DX and BX, while SP, BP, SI and DI get no byte halves.
    this.AL = Memory.def (Memory.Kind.REG, "AL", TypeDefs.BYTE, 1, AX.access ().bitField(0, 7));
    this.AH = Memory.def (Memory.Kind.REG, "AH", TypeDefs.BYTE, 1, AX.access ().bitField(8, 15));
    this.CX = Memory.def (Memory.Kind.REG, "CX", TypeDefs.WORD, 1, GPR.access (1));
    this.CL = Memory.def (Memory.Kind.REG, "CL", TypeDefs.BYTE, 1, CX.access ().bitField(0, 7));
    this.CH = Memory.def (Memory.Kind.REG, "CH", TypeDefs.BYTE, 1, CX.access ().bitField(8, 15));
    this.DX = Memory.def (Memory.Kind.REG, "DX", TypeDefs.WORD, 1, GPR.access (2));
    this.DL = Memory.def (Memory.Kind.REG, "DL", TypeDefs.BYTE, 1, DX.access ().bitField(0, 7));
    this.DH = Memory.def (Memory.Kind.REG, "DH", TypeDefs.BYTE, 1, DX.access ().bitField(8, 15));
    this.BX = Memory.def (Memory.Kind.REG, "BX", TypeDefs.WORD, 1, GPR.access (3));
    this.BL = Memory.def (Memory.Kind.REG, "BL", TypeDefs.BYTE, 1, BX.access ().bitField(0, 7));
    this.BH = Memory.def (Memory.Kind.REG, "BH", TypeDefs.BYTE, 1, BX.access ().bitField(8, 15));
    this.SP = Memory.def (Memory.Kind.REG, "SP", TypeDefs.WORD, 1, GPR.access (4));
    this.BP = Memory.def (Memory.Kind.REG, "BP", TypeDefs.WORD, 1, GPR.access (5));
    this.SI = Memory.def (Memory.Kind.REG, "SI", TypeDefs.WORD, 1, GPR.access (6));
    this.DI = Memory.def (Memory.Kind.REG, "DI", TypeDefs.WORD, 1, GPR.access (7));
    // Four segment registers in one array, bound by index: ES 0, CS 1, SS 2, DS 3.
    this.RSEG = Memory.def (Memory.Kind.REG, "RSEG", TypeDefs.WORD, 4);
    this.ES = Memory.def (Memory.Kind.REG, "ES", TypeDefs.WORD, 1, RSEG.access (0));
    this.CS = Memory.def (Memory.Kind.REG, "CS", TypeDefs.WORD, 1, RSEG.access (1));
    this.SS = Memory.def (Memory.Kind.REG, "SS", TypeDefs.WORD, 1, RSEG.access (2));
    this.DS = Memory.def (Memory.Kind.REG, "DS", TypeDefs.WORD, 1, RSEG.access (3));
    // IP and FLAGS take no access argument, so unlike the registers above they are not defined on
    // another element.
    this.IP = Memory.def (Memory.Kind.REG, "IP", TypeDefs.WORD, 1);
    this.FLAGS = Memory.def (Memory.Kind.REG, "FLAGS", TypeDefs.WORD, 1);
    // Each flag is a one-bit VAR bound to a single bit of FLAGS: CF 0, PF 2, AF 4, ZF 6, SF 7, TF
    // 8, IF 9, DF 10, OF 11; bits 1, 3 and 5 get no named field, nor does any bit above 11.
    this.CF = Memory.def (Memory.Kind.VAR, "CF", TypeDefs.BIT, 1, FLAGS.access ().bitField(0, 0));
    this.PF = Memory.def (Memory.Kind.VAR, "PF", TypeDefs.BIT, 1, FLAGS.access ().bitField(2, 2));
    this.AF = Memory.def (Memory.Kind.VAR, "AF", TypeDefs.BIT, 1, FLAGS.access ().bitField(4, 4));
    this.ZF = Memory.def (Memory.Kind.VAR, "ZF", TypeDefs.BIT, 1, FLAGS.access ().bitField(6, 6));
    this.SF = Memory.def (Memory.Kind.VAR, "SF", TypeDefs.BIT, 1, FLAGS.access ().bitField(7, 7));
    this.TF = Memory.def (Memory.Kind.VAR, "TF", TypeDefs.BIT, 1, FLAGS.access ().bitField(8, 8));
    this.IF = Memory.def (Memory.Kind.VAR, "IF", TypeDefs.BIT, 1, FLAGS.access ().bitField(9, 9));
    this.DF = Memory.def (Memory.Kind.VAR, "DF", TypeDefs.BIT, 1, FLAGS.access ().bitField(10, 10));
    this.OF = Memory.def (Memory.Kind.VAR, "OF", TypeDefs.BIT, 1, FLAGS.access ().bitField(11, 11));
    // 1048576 byte elements, which is 2 to the 20th.
    this.M = Memory.def (Memory.Kind.MEM, "M", TypeDefs.BYTE, 1048576);
    // rm and mod are CARD variables 3 and 2 bits wide.
    this.rm = Memory.def (Memory.Kind.VAR, "rm", Type.CARD (3), 1);
    this.mod = Memory.def (Memory.Kind.VAR, "mod", Type.CARD (2), 1);
    this.instr_size = Memory.def (Memory.Kind.VAR, "instr_size", TypeDefs.SIZE, 1);
    this.base = Memory.def (Memory.Kind.VAR, "base", TypeDefs.ADDR, 1);
    this.tmpdw_op1 = Memory.def (Memory.Kind.VAR, "tmpdw_op1", TypeDefs.DWORD, 1);
    this.tmpdw_op2 = Memory.def (Memory.Kind.VAR, "tmpdw_op2", TypeDefs.DWORD, 1);
    this.tmpb_op1 = Memory.def (Memory.Kind.VAR, "tmpb_op1", TypeDefs.BYTE, 1);
    this.tmpb_op2 = Memory.def (Memory.Kind.VAR, "tmpb_op2", TypeDefs.BYTE, 1);
    // tmpb_res is 9 bits wide, unlike tmpb_op1 and tmpb_op2, which use BYTE; likewise tmpw_res
    // below is 17 bits wide against WORD operands.
    this.tmpb_res = Memory.def (Memory.Kind.VAR, "tmpb_res", Type.CARD (9), 1);
    this.tmpw_op1 = Memory.def (Memory.Kind.VAR, "tmpw_op1", TypeDefs.WORD, 1);
    this.tmpw_op2 = Memory.def (Memory.Kind.VAR, "tmpw_op2", TypeDefs.WORD, 1);
    this.tmpw_res = Memory.def (Memory.Kind.VAR, "tmpw_res", Type.CARD (17), 1);

    registerAll ();
  }

  /**
   * Assigns the other PE's Memory references instead of defining new ones, so both PE objects
   * point at the same storage objects; only the registration with this instance's PEState base is
   * done afresh.
   */
  public PE(PE other)
  {
    // Copy storage elements
    this.program_counter = other.program_counter;
    this.GPR = other.GPR;
    this.AX = other.AX;
    this.AL = other.AL;
    this.AH = other.AH;
    this.CX = other.CX;
    this.CL = other.CL;
    this.CH = other.CH;
    this.DX = other.DX;
    this.DL = other.DL;
    this.DH = other.DH;
    this.BX = other.BX;
    this.BL = other.BL;
    this.BH = other.BH;
    this.SP = other.SP;
    this.BP = other.BP;
    this.SI = other.SI;
    this.DI = other.DI;
    this.RSEG = other.RSEG;
    this.ES = other.ES;
    this.CS = other.CS;
    this.SS = other.SS;
    this.DS = other.DS;
    this.IP = other.IP;
    this.FLAGS = other.FLAGS;
    this.CF = other.CF;
    this.PF = other.PF;
    this.AF = other.AF;
    this.ZF = other.ZF;
    this.SF = other.SF;
    this.TF = other.TF;
    this.IF = other.IF;
    this.DF = other.DF;
    this.OF = other.OF;
    this.M = other.M;
    this.rm = other.rm;
    this.mod = other.mod;
    this.instr_size = other.instr_size;
    this.base = other.base;
    this.tmpdw_op1 = other.tmpdw_op1;
    this.tmpdw_op2 = other.tmpdw_op2;
    this.tmpb_op1 = other.tmpb_op1;
    this.tmpb_op2 = other.tmpb_op2;
    this.tmpb_res = other.tmpb_res;
    this.tmpw_op1 = other.tmpw_op1;
    this.tmpw_op2 = other.tmpw_op2;
    this.tmpw_res = other.tmpw_res;

    registerAll ();
  }

  /**
   * Both constructors end here. Each field is added in declaration order, so every field must be
   * assigned before this runs, and a new storage field needs both a def line in the first
   * constructor, a copy line in the second and an addStorage line here.
   */
  private void registerAll()
  {
    // Register storage elements
    addStorage(this.program_counter);
    addStorage(this.GPR);
    addStorage(this.AX);
    addStorage(this.AL);
    addStorage(this.AH);
    addStorage(this.CX);
    addStorage(this.CL);
    addStorage(this.CH);
    addStorage(this.DX);
    addStorage(this.DL);
    addStorage(this.DH);
    addStorage(this.BX);
    addStorage(this.BL);
    addStorage(this.BH);
    addStorage(this.SP);
    addStorage(this.BP);
    addStorage(this.SI);
    addStorage(this.DI);
    addStorage(this.RSEG);
    addStorage(this.ES);
    addStorage(this.CS);
    addStorage(this.SS);
    addStorage(this.DS);
    addStorage(this.IP);
    addStorage(this.FLAGS);
    addStorage(this.CF);
    addStorage(this.PF);
    addStorage(this.AF);
    addStorage(this.ZF);
    addStorage(this.SF);
    addStorage(this.TF);
    addStorage(this.IF);
    addStorage(this.DF);
    addStorage(this.OF);
    addStorage(this.M);
    addStorage(this.rm);
    addStorage(this.mod);
    addStorage(this.instr_size);
    addStorage(this.base);
    addStorage(this.tmpdw_op1);
    addStorage(this.tmpdw_op2);
    addStorage(this.tmpb_op1);
    addStorage(this.tmpb_op2);
    addStorage(this.tmpb_res);
    addStorage(this.tmpw_op1);
    addStorage(this.tmpw_op2);
    addStorage(this.tmpw_res);

    // The label named PC points at element 0 of program_counter, the single-element ADDR variable.
    Label pc = new Label("PC", this.program_counter, 0);
    addLabel (pc);
  }
}
