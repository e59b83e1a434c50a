/*
 * Assembles the vliw processor model by handing ProcessorModel its name, a fresh MetaModel, the
 * addressing-mode and operation descriptors listed here, and the register, memory, variable and
 * label arrays from Shared. The static arrays are filled when the class loads, and each new Model
 * is given those same arrays. printInformation, reached from main, builds one model and prints its
 * metadata and then its register state.
 */
package ru.galrivex.microtesk.model.vliw;

import ru.galrivex.microtesk.model.api.ProcessorModel;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.metadata.MetaModelPrinter;
import ru.galrivex.microtesk.model.api.state.ModelStatePrinter;
import ru.galrivex.microtesk.model.vliw.metadata.MetaModel;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.ABS_S;
import ru.galrivex.microtesk.model.vliw.op.ADD;
import ru.galrivex.microtesk.model.vliw.op.ADDI;
import ru.galrivex.microtesk.model.vliw.op.ADD_S;
import ru.galrivex.microtesk.model.vliw.op.AND;
import ru.galrivex.microtesk.model.vliw.op.B;
import ru.galrivex.microtesk.model.vliw.op.BEQ;
import ru.galrivex.microtesk.model.vliw.op.BFF;
import ru.galrivex.microtesk.model.vliw.op.BFT;
import ru.galrivex.microtesk.model.vliw.op.BNE;
import ru.galrivex.microtesk.model.vliw.op.C_EQ_S;
import ru.galrivex.microtesk.model.vliw.op.C_LE_S;
import ru.galrivex.microtesk.model.vliw.op.C_LT_S;
import ru.galrivex.microtesk.model.vliw.op.LUI;
import ru.galrivex.microtesk.model.vliw.op.LW;
import ru.galrivex.microtesk.model.vliw.op.MFF;
import ru.galrivex.microtesk.model.vliw.op.MOVE;
import ru.galrivex.microtesk.model.vliw.op.MOVF_S;
import ru.galrivex.microtesk.model.vliw.op.MOVN;
import ru.galrivex.microtesk.model.vliw.op.MOVN_S;
import ru.galrivex.microtesk.model.vliw.op.MOVT_S;
import ru.galrivex.microtesk.model.vliw.op.MOVZ;
import ru.galrivex.microtesk.model.vliw.op.MOVZ_S;
import ru.galrivex.microtesk.model.vliw.op.MOV_S;
import ru.galrivex.microtesk.model.vliw.op.MTF;
import ru.galrivex.microtesk.model.vliw.op.MUL;
import ru.galrivex.microtesk.model.vliw.op.MUL_S;
import ru.galrivex.microtesk.model.vliw.op.NEG_S;
import ru.galrivex.microtesk.model.vliw.op.NOP;
import ru.galrivex.microtesk.model.vliw.op.OR;
import ru.galrivex.microtesk.model.vliw.op.SLL;
import ru.galrivex.microtesk.model.vliw.op.SLT;
import ru.galrivex.microtesk.model.vliw.op.SLTI;
import ru.galrivex.microtesk.model.vliw.op.SRL;
import ru.galrivex.microtesk.model.vliw.op.SUB;
import ru.galrivex.microtesk.model.vliw.op.SUB_S;
import ru.galrivex.microtesk.model.vliw.op.SW;
import ru.galrivex.microtesk.model.vliw.op.XOR;
import ru.galrivex.microtesk.model.vliw.op.vliw;

public final class Model extends ProcessorModel
{
  /**
   * Model name handed to ProcessorModel in the constructor.
   */
  public static final String NAME = "vliw";

  /**
   * Two addressing modes, each taken from its class's INFO descriptor; the trailing comma is legal
   * Java and adds no element.
   */
  private static final AddressingMode.IInfo[] __MODES = new AddressingMode.IInfo[] {
    R.INFO, F.INFO, };
  /**
   * 39 operation descriptors, one per operation class imported above, including the one from the
   * class named vliw. Adding an operation means adding both its import and its INFO entry here.
   */
  private static final Operation.IInfo[] __OPS = new Operation.IInfo[] {
    NOP.INFO, ADD.INFO, ADDI.INFO, SUB.INFO, MUL.INFO, SLL.INFO, SRL.INFO, MOVN.INFO, MOVZ.INFO, MOVE.INFO, AND.INFO, OR.INFO, XOR.INFO, SLT.INFO, SLTI.INFO, LUI.INFO, LW.INFO, SW.INFO, B.INFO, BEQ.INFO, BNE.INFO, ADD_S.INFO, SUB_S.INFO, MUL_S.INFO, NEG_S.INFO, ABS_S.INFO, C_EQ_S.INFO, C_LT_S.INFO, C_LE_S.INFO, MOV_S.INFO, MTF.INFO, MFF.INFO, MOVT_S.INFO, MOVF_S.INFO, MOVN_S.INFO, MOVZ_S.INFO, BFF.INFO, BFT.INFO, vliw.INFO, };

  public Model()
  {
    // Argument order matters to ProcessorModel: modes, operations, then registers, memory,
    // variables and labels from Shared, which sits in this package and needs no import.
    super(NAME, new MetaModel(), __MODES, __OPS, Shared.__REGISTERS, Shared.__MEMORY, Shared.__VARIABLES, Shared.__LABELS);
  }

  /**
   * Builds a throwaway model so that the two printers have something to read, and returns nothing.
   */
  public static void printInformation()
  {
    final Model model = new Model();

    // Prints everything the MetaModel describes, reached through getMetaData.
    final MetaModelPrinter metaModelPrinter = new MetaModelPrinter(model.getMetaData());
    metaModelPrinter.printAll();

    // Runs after the metadata print, so the register state follows it in the output.
    final ModelStatePrinter modelStatePrinter = new ModelStatePrinter(model);
    modelStatePrinter.printRegisters();
  }

  public static void main(String[] args)
  {
    // Takes no arguments into account.
    printInformation();
  }
}
