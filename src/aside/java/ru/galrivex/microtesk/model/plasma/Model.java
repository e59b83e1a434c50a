/*
 * Assembles the plasma processor model. Static initializers gather the INFO descriptor of each
 * addressing mode and each instruction into two arrays. The constructor hands the ProcessorModel
 * base class those arrays, a freshly built metadata tree, and the register, memory, variable and
 * label tables held in Shared. Both arrays are filled once, when the class is initialized, so
 * every Model instance receives the same array references. The main entry point builds one
 * instance and prints its metadata followed by its registers.
 */
package ru.galrivex.microtesk.model.plasma;

import ru.galrivex.microtesk.model.api.ProcessorModel;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.metadata.MetaModelPrinter;
import ru.galrivex.microtesk.model.api.state.ModelStatePrinter;

/**
 * <code>Model</code> is a class that implements the processor model interface.
 * 
 */

public final class Model extends ProcessorModel
{
  /**
   * Name handed to ProcessorModel; as a compile-time constant it can be read from other classes
   * without triggering this class's static initializers.
   */
  public final static String NAME = "plasma";

  /**
   * Runtime descriptors of the four addressing modes, in the same order MetaModel registers their
   * metadata: R, CPRGET, CPRSET, C0_R.
   */
  private final static AddressingMode.IInfo[] __MODES;
  static
  {
    // Reading each INFO field first initializes the mode class that holds it, so a failure there
    // makes Model's own class initialization fail.
    __MODES = new AddressingMode.IInfo[] {
      // Modes
      ru.galrivex.microtesk.model.plasma.mode.R.INFO,
      ru.galrivex.microtesk.model.plasma.mode.CPRGET.INFO,
      ru.galrivex.microtesk.model.plasma.mode.CPRSET.INFO,
      ru.galrivex.microtesk.model.plasma.mode.C0_R.INFO
    };
  }

  /**
   * Runtime descriptors of the individual instructions only; the group entries that MetaModel also
   * registers, such as PlasmaNopOp, PlasmaAluOp and Op, have no INFO here.
   */
  private final static Operation.IInfo[] __OPS;
  static
  {
    // The order is MetaModel's registration order with the group entries removed; for example,
    // jalr2 precedes jalr in both lists.
    __OPS = new Operation.IInfo[] {
      // Operations
      ru.galrivex.microtesk.model.plasma.op.nop.INFO,
      ru.galrivex.microtesk.model.plasma.op.mips32_load.INFO,
      ru.galrivex.microtesk.model.plasma.op.lb.INFO,
      ru.galrivex.microtesk.model.plasma.op.lbu.INFO,
      ru.galrivex.microtesk.model.plasma.op.lh.INFO,
      ru.galrivex.microtesk.model.plasma.op.lhu.INFO,
      ru.galrivex.microtesk.model.plasma.op.lw.INFO,
      ru.galrivex.microtesk.model.plasma.op.mips32_store.INFO,
      ru.galrivex.microtesk.model.plasma.op.sb.INFO,
      ru.galrivex.microtesk.model.plasma.op.sh.INFO,
      ru.galrivex.microtesk.model.plasma.op.sw.INFO,
      ru.galrivex.microtesk.model.plasma.op.wait.INFO,
      ru.galrivex.microtesk.model.plasma.op.beq.INFO,
      ru.galrivex.microtesk.model.plasma.op.bgez.INFO,
      ru.galrivex.microtesk.model.plasma.op.bgezal.INFO,
      ru.galrivex.microtesk.model.plasma.op.bgtz.INFO,
      ru.galrivex.microtesk.model.plasma.op.blez.INFO,
      ru.galrivex.microtesk.model.plasma.op.bltz.INFO,
      ru.galrivex.microtesk.model.plasma.op.bltzal.INFO,
      ru.galrivex.microtesk.model.plasma.op.bne.INFO,
      ru.galrivex.microtesk.model.plasma.op.break_ins.INFO,
      ru.galrivex.microtesk.model.plasma.op.j.INFO,
      ru.galrivex.microtesk.model.plasma.op.jal.INFO,
      ru.galrivex.microtesk.model.plasma.op.jalr2.INFO,
      ru.galrivex.microtesk.model.plasma.op.jalr.INFO,
      ru.galrivex.microtesk.model.plasma.op.jr.INFO,
      ru.galrivex.microtesk.model.plasma.op.syscall.INFO,
      ru.galrivex.microtesk.model.plasma.op.mfc0.INFO,
      ru.galrivex.microtesk.model.plasma.op.mtc0.INFO,
      ru.galrivex.microtesk.model.plasma.op.add.INFO,
      ru.galrivex.microtesk.model.plasma.op.addi.INFO,
      ru.galrivex.microtesk.model.plasma.op.addiu.INFO,
      ru.galrivex.microtesk.model.plasma.op.addu.INFO,
      ru.galrivex.microtesk.model.plasma.op.and.INFO,
      ru.galrivex.microtesk.model.plasma.op.andi.INFO,
      ru.galrivex.microtesk.model.plasma.op.lui.INFO,
      ru.galrivex.microtesk.model.plasma.op.nor.INFO,
      ru.galrivex.microtesk.model.plasma.op.or.INFO,
      ru.galrivex.microtesk.model.plasma.op.ori.INFO,
      ru.galrivex.microtesk.model.plasma.op.slt.INFO,
      ru.galrivex.microtesk.model.plasma.op.slti.INFO,
      ru.galrivex.microtesk.model.plasma.op.sltiu.INFO,
      ru.galrivex.microtesk.model.plasma.op.sltu.INFO,
      ru.galrivex.microtesk.model.plasma.op.sub.INFO,
      ru.galrivex.microtesk.model.plasma.op.subu.INFO,
      ru.galrivex.microtesk.model.plasma.op.xor.INFO,
      ru.galrivex.microtesk.model.plasma.op.xori.INFO,
      ru.galrivex.microtesk.model.plasma.op.sll.INFO,
      ru.galrivex.microtesk.model.plasma.op.sllv.INFO,
      ru.galrivex.microtesk.model.plasma.op.sra.INFO,
      ru.galrivex.microtesk.model.plasma.op.srav.INFO,
      ru.galrivex.microtesk.model.plasma.op.srl.INFO,
      ru.galrivex.microtesk.model.plasma.op.srlv.INFO,
      ru.galrivex.microtesk.model.plasma.op.div.INFO,
      ru.galrivex.microtesk.model.plasma.op.divu.INFO,
      ru.galrivex.microtesk.model.plasma.op.mfhi.INFO,
      ru.galrivex.microtesk.model.plasma.op.mflo.INFO,
      ru.galrivex.microtesk.model.plasma.op.mthi.INFO,
      ru.galrivex.microtesk.model.plasma.op.mtlo.INFO,
      ru.galrivex.microtesk.model.plasma.op.mul_signed_words.INFO,
      ru.galrivex.microtesk.model.plasma.op.mult.INFO,
      ru.galrivex.microtesk.model.plasma.op.mul_unsigned_words.INFO,
      ru.galrivex.microtesk.model.plasma.op.multu.INFO,
      ru.galrivex.microtesk.model.plasma.op.instruction.INFO,
      ru.galrivex.microtesk.model.plasma.op.la.INFO
    };
  }

  public Model()
  {
    // Each construction builds a new MetaModel, while the mode and operation arrays and the Shared
    // tables are the same static references every time.
    super(
        NAME,
        new ru.galrivex.microtesk.model.plasma.metadata.MetaModel(), 
        __MODES, 
        __OPS,
        Shared.__REGISTERS,
        Shared.__MEMORY,
        Shared.__VARIABLES,
        Shared.__LABELS
        );
  } 

  /**
   * Creates its own Model rather than taking one, so every call constructs a fresh metadata tree
   * before printing.
   */
  public static void printInformation() 
  {
    final Model model = new Model();
    final MetaModelPrinter metaModelPrinter = new MetaModelPrinter(model.getMetaData()); 

    // The metadata printout comes entirely before the register printout.
    metaModelPrinter.printAll();
    

    final ModelStatePrinter modelStatePrinter = new ModelStatePrinter(model);

    // Only registers are printed from the model state; nothing here prints memory.
    modelStatePrinter.printRegisters();
  }

  /**
   * Command-line arguments are ignored.
   */
  public static void main(final String[] args)
  {
    printInformation();     
  }
}
