/*
 * Assembles the x86 processor model by subclassing ProcessorModel and handing the base constructor
 * everything it is built from. Those inputs are the name "x86", a fresh MetaModel, two static
 * descriptor tables declared at the bottom of the class (one of addressing modes, one of
 * operations), and the registers, memory, variables and labels read from static fields of Shared.
 * Control flows from main to printInformation, which constructs one model and prints its metadata
 * and then its registers. Every instance is given the same static tables and the same Shared
 * objects, so the modelled state and descriptors are shared rather than per instance.
 */
package ru.galrivex.microtesk.model.x86;

import ru.galrivex.microtesk.model.api.ProcessorModel;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.metadata.MetaModelPrinter;
import ru.galrivex.microtesk.model.api.state.ModelStatePrinter;
import ru.galrivex.microtesk.model.x86.metadata.MetaModel;
import ru.galrivex.microtesk.model.x86.mode.BIAM_BP_DI;
import ru.galrivex.microtesk.model.x86.mode.BIAM_BP_SI;
import ru.galrivex.microtesk.model.x86.mode.BIAM_BX_DI;
import ru.galrivex.microtesk.model.x86.mode.BIAM_BX_SI;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BP_DI_D16;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BP_DI_D8;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BP_SI_D16;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BP_SI_D8;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BX_DI_D16;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BX_DI_D8;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BX_SI_D16;
import ru.galrivex.microtesk.model.x86.mode.BIDAM_BX_SI_D8;
import ru.galrivex.microtesk.model.x86.mode.DOAM;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IAM_BP_D16;
import ru.galrivex.microtesk.model.x86.mode.IAM_BP_D8;
import ru.galrivex.microtesk.model.x86.mode.IAM_BX_D16;
import ru.galrivex.microtesk.model.x86.mode.IAM_BX_D8;
import ru.galrivex.microtesk.model.x86.mode.IAM_DI_D16;
import ru.galrivex.microtesk.model.x86.mode.IAM_DI_D8;
import ru.galrivex.microtesk.model.x86.mode.IAM_SI_D16;
import ru.galrivex.microtesk.model.x86.mode.IAM_SI_D8;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RIAM_BX;
import ru.galrivex.microtesk.model.x86.mode.RIAM_DI;
import ru.galrivex.microtesk.model.x86.mode.RIAM_SI;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.ADC_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.ADC_M16R16;
import ru.galrivex.microtesk.model.x86.op.ADC_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.ADC_M8R8;
import ru.galrivex.microtesk.model.x86.op.ADC_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.ADC_R16M16;
import ru.galrivex.microtesk.model.x86.op.ADC_R16R16;
import ru.galrivex.microtesk.model.x86.op.ADC_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.ADC_R8M8;
import ru.galrivex.microtesk.model.x86.op.ADC_R8R8;
import ru.galrivex.microtesk.model.x86.op.ADD_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.ADD_M16R16;
import ru.galrivex.microtesk.model.x86.op.ADD_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.ADD_M8R8;
import ru.galrivex.microtesk.model.x86.op.ADD_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.ADD_R16M16;
import ru.galrivex.microtesk.model.x86.op.ADD_R16R16;
import ru.galrivex.microtesk.model.x86.op.ADD_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.ADD_R8M8;
import ru.galrivex.microtesk.model.x86.op.ADD_R8R8;
import ru.galrivex.microtesk.model.x86.op.AND_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.AND_M16R16;
import ru.galrivex.microtesk.model.x86.op.AND_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.AND_M8R8;
import ru.galrivex.microtesk.model.x86.op.AND_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.AND_R16M16;
import ru.galrivex.microtesk.model.x86.op.AND_R16R16;
import ru.galrivex.microtesk.model.x86.op.AND_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.AND_R8M8;
import ru.galrivex.microtesk.model.x86.op.AND_R8R8;
import ru.galrivex.microtesk.model.x86.op.CMP_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.CMP_M16R16;
import ru.galrivex.microtesk.model.x86.op.CMP_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.CMP_M8R8;
import ru.galrivex.microtesk.model.x86.op.CMP_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.CMP_R16M16;
import ru.galrivex.microtesk.model.x86.op.CMP_R16R16;
import ru.galrivex.microtesk.model.x86.op.CMP_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.CMP_R8M8;
import ru.galrivex.microtesk.model.x86.op.CMP_R8R8;
import ru.galrivex.microtesk.model.x86.op.DEC_M16;
import ru.galrivex.microtesk.model.x86.op.DEC_M8;
import ru.galrivex.microtesk.model.x86.op.DEC_R16;
import ru.galrivex.microtesk.model.x86.op.DEC_R8;
import ru.galrivex.microtesk.model.x86.op.DIV_M16;
import ru.galrivex.microtesk.model.x86.op.DIV_M8;
import ru.galrivex.microtesk.model.x86.op.DIV_R16;
import ru.galrivex.microtesk.model.x86.op.DIV_R8;
import ru.galrivex.microtesk.model.x86.op.IDIV_M16;
import ru.galrivex.microtesk.model.x86.op.IDIV_M8;
import ru.galrivex.microtesk.model.x86.op.IDIV_R16;
import ru.galrivex.microtesk.model.x86.op.IDIV_R8;
import ru.galrivex.microtesk.model.x86.op.IMUL_M16;
import ru.galrivex.microtesk.model.x86.op.IMUL_M8;
import ru.galrivex.microtesk.model.x86.op.IMUL_R16;
import ru.galrivex.microtesk.model.x86.op.IMUL_R8;
import ru.galrivex.microtesk.model.x86.op.INC_M16;
import ru.galrivex.microtesk.model.x86.op.INC_M8;
import ru.galrivex.microtesk.model.x86.op.INC_R16;
import ru.galrivex.microtesk.model.x86.op.INC_R8;
import ru.galrivex.microtesk.model.x86.op.JA;
import ru.galrivex.microtesk.model.x86.op.JAE;
import ru.galrivex.microtesk.model.x86.op.JB;
import ru.galrivex.microtesk.model.x86.op.JBE;
import ru.galrivex.microtesk.model.x86.op.JC;
import ru.galrivex.microtesk.model.x86.op.JE;
import ru.galrivex.microtesk.model.x86.op.JG;
import ru.galrivex.microtesk.model.x86.op.JGE;
import ru.galrivex.microtesk.model.x86.op.JL;
import ru.galrivex.microtesk.model.x86.op.JLE;
import ru.galrivex.microtesk.model.x86.op.JMP_LONG;
import ru.galrivex.microtesk.model.x86.op.JMP_M16;
import ru.galrivex.microtesk.model.x86.op.JMP_R16;
import ru.galrivex.microtesk.model.x86.op.JMP_SHORT;
import ru.galrivex.microtesk.model.x86.op.JNA;
import ru.galrivex.microtesk.model.x86.op.JNAE;
import ru.galrivex.microtesk.model.x86.op.JNB;
import ru.galrivex.microtesk.model.x86.op.JNBE;
import ru.galrivex.microtesk.model.x86.op.JNC;
import ru.galrivex.microtesk.model.x86.op.JNE;
import ru.galrivex.microtesk.model.x86.op.JNG;
import ru.galrivex.microtesk.model.x86.op.JNGE;
import ru.galrivex.microtesk.model.x86.op.JNL;
import ru.galrivex.microtesk.model.x86.op.JNLE;
import ru.galrivex.microtesk.model.x86.op.JNO;
import ru.galrivex.microtesk.model.x86.op.JNP;
import ru.galrivex.microtesk.model.x86.op.JNS;
import ru.galrivex.microtesk.model.x86.op.JNZ;
import ru.galrivex.microtesk.model.x86.op.JO;
import ru.galrivex.microtesk.model.x86.op.JP;
import ru.galrivex.microtesk.model.x86.op.JPE;
import ru.galrivex.microtesk.model.x86.op.JPO;
import ru.galrivex.microtesk.model.x86.op.JS;
import ru.galrivex.microtesk.model.x86.op.JZ;
import ru.galrivex.microtesk.model.x86.op.MOV_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.MOV_M16R16;
import ru.galrivex.microtesk.model.x86.op.MOV_M16RSEG;
import ru.galrivex.microtesk.model.x86.op.MOV_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.MOV_M8R8;
import ru.galrivex.microtesk.model.x86.op.MOV_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.MOV_R16M16;
import ru.galrivex.microtesk.model.x86.op.MOV_R16R16;
import ru.galrivex.microtesk.model.x86.op.MOV_R16RSEG;
import ru.galrivex.microtesk.model.x86.op.MOV_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.MOV_R8M8;
import ru.galrivex.microtesk.model.x86.op.MOV_R8R8;
import ru.galrivex.microtesk.model.x86.op.MOV_RSEGM16;
import ru.galrivex.microtesk.model.x86.op.MOV_RSEGR16;
import ru.galrivex.microtesk.model.x86.op.MUL_M16;
import ru.galrivex.microtesk.model.x86.op.MUL_M8;
import ru.galrivex.microtesk.model.x86.op.MUL_R16;
import ru.galrivex.microtesk.model.x86.op.MUL_R8;
import ru.galrivex.microtesk.model.x86.op.NEG_M16;
import ru.galrivex.microtesk.model.x86.op.NEG_M8;
import ru.galrivex.microtesk.model.x86.op.NEG_R16;
import ru.galrivex.microtesk.model.x86.op.NEG_R8;
import ru.galrivex.microtesk.model.x86.op.NOT_M16;
import ru.galrivex.microtesk.model.x86.op.NOT_M8;
import ru.galrivex.microtesk.model.x86.op.NOT_R16;
import ru.galrivex.microtesk.model.x86.op.NOT_R8;
import ru.galrivex.microtesk.model.x86.op.OR_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.OR_M16R16;
import ru.galrivex.microtesk.model.x86.op.OR_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.OR_M8R8;
import ru.galrivex.microtesk.model.x86.op.OR_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.OR_R16M16;
import ru.galrivex.microtesk.model.x86.op.OR_R16R16;
import ru.galrivex.microtesk.model.x86.op.OR_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.OR_R8M8;
import ru.galrivex.microtesk.model.x86.op.OR_R8R8;
import ru.galrivex.microtesk.model.x86.op.POPA;
import ru.galrivex.microtesk.model.x86.op.POP_M16;
import ru.galrivex.microtesk.model.x86.op.POP_R16;
import ru.galrivex.microtesk.model.x86.op.POP_RSEG;
import ru.galrivex.microtesk.model.x86.op.PUSHA;
import ru.galrivex.microtesk.model.x86.op.PUSH_M16;
import ru.galrivex.microtesk.model.x86.op.PUSH_R16;
import ru.galrivex.microtesk.model.x86.op.PUSH_RSEG;
import ru.galrivex.microtesk.model.x86.op.SBB_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.SBB_M16R16;
import ru.galrivex.microtesk.model.x86.op.SBB_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.SBB_M8R8;
import ru.galrivex.microtesk.model.x86.op.SBB_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.SBB_R16M16;
import ru.galrivex.microtesk.model.x86.op.SBB_R16R16;
import ru.galrivex.microtesk.model.x86.op.SBB_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.SBB_R8M8;
import ru.galrivex.microtesk.model.x86.op.SBB_R8R8;
import ru.galrivex.microtesk.model.x86.op.SUB_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.SUB_M16R16;
import ru.galrivex.microtesk.model.x86.op.SUB_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.SUB_M8R8;
import ru.galrivex.microtesk.model.x86.op.SUB_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.SUB_R16M16;
import ru.galrivex.microtesk.model.x86.op.SUB_R16R16;
import ru.galrivex.microtesk.model.x86.op.SUB_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.SUB_R8M8;
import ru.galrivex.microtesk.model.x86.op.SUB_R8R8;
import ru.galrivex.microtesk.model.x86.op.TEST_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.TEST_M16R16;
import ru.galrivex.microtesk.model.x86.op.TEST_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.TEST_M8R8;
import ru.galrivex.microtesk.model.x86.op.TEST_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.TEST_R16R16;
import ru.galrivex.microtesk.model.x86.op.TEST_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.TEST_R8R8;
import ru.galrivex.microtesk.model.x86.op.XCHG_R16M16;
import ru.galrivex.microtesk.model.x86.op.XCHG_R16R16;
import ru.galrivex.microtesk.model.x86.op.XCHG_R8M8;
import ru.galrivex.microtesk.model.x86.op.XCHG_R8R8;
import ru.galrivex.microtesk.model.x86.op.XOR_M16IMM16;
import ru.galrivex.microtesk.model.x86.op.XOR_M16R16;
import ru.galrivex.microtesk.model.x86.op.XOR_M8IMM8;
import ru.galrivex.microtesk.model.x86.op.XOR_M8R8;
import ru.galrivex.microtesk.model.x86.op.XOR_R16IMM16;
import ru.galrivex.microtesk.model.x86.op.XOR_R16M16;
import ru.galrivex.microtesk.model.x86.op.XOR_R16R16;
import ru.galrivex.microtesk.model.x86.op.XOR_R8IMM8;
import ru.galrivex.microtesk.model.x86.op.XOR_R8M8;
import ru.galrivex.microtesk.model.x86.op.XOR_R8R8;
import ru.galrivex.microtesk.model.x86.op.add_proc_byte;
import ru.galrivex.microtesk.model.x86.op.add_proc_word;
import ru.galrivex.microtesk.model.x86.op.dec_proc_byte;
import ru.galrivex.microtesk.model.x86.op.dec_proc_word;
import ru.galrivex.microtesk.model.x86.op.inc_proc_byte;
import ru.galrivex.microtesk.model.x86.op.inc_proc_word;
import ru.galrivex.microtesk.model.x86.op.neg_proc_byte;
import ru.galrivex.microtesk.model.x86.op.neg_proc_word;
import ru.galrivex.microtesk.model.x86.op.or_proc_byte;
import ru.galrivex.microtesk.model.x86.op.or_proc_word;
import ru.galrivex.microtesk.model.x86.op.sub_proc_byte;
import ru.galrivex.microtesk.model.x86.op.sub_proc_word;
import ru.galrivex.microtesk.model.x86.op.test_proc_byte;
import ru.galrivex.microtesk.model.x86.op.test_proc_word;
import ru.galrivex.microtesk.model.x86.op.x86;
import ru.galrivex.microtesk.model.x86.op.xor_proc_byte;
import ru.galrivex.microtesk.model.x86.op.xor_proc_word;

/**
 * Marked final, so the descriptor tables and the Shared wiring chosen here cannot be altered by a
 * subclass. Any new mode or operation must be imported above and then listed in __MODES or __OPS,
 * or the base class never receives it.
 */
public final class Model extends ProcessorModel {
  /**
   * This is a compile-time constant, so code in other classes that reads Model.NAME gets the
   * literal inlined. Changing it requires recompiling those callers as well as this class. It is
   * also the first argument to the base constructor.
   */
  public static final String NAME = "x86";

  /**
   * Builds a complete model with no arguments. The static fields __MODES and __OPS appear later in
   * the source than this constructor, but Java finishes static initialization of the class before
   * the first instance is created, so both arrays are already filled when this runs.
   */
  public Model() {
    // Only the MetaModel is created anew on each call. __MODES and __OPS are this class's own
    // static arrays, so every Model gets the very same array objects. The four Shared arguments
    // are the references held in Shared's static fields at construction time. Anything the base
    // class or a caller changes in these arrays or Shared objects is therefore seen by every other
    // Model instance. A static field of type Model placed above the two arrays would be
    // constructed while they were still null.
    super(NAME, new MetaModel(), __MODES, __OPS, Shared.__REGISTERS, Shared.__MEMORY, Shared.__VARIABLES, Shared.__LABELS);
  }

  /**
   * A diagnostic entry point that needs no existing instance. It builds its own Model, then prints
   * the metadata first and the registers second, in two independent passes.
   */
  public static void printInformation()
  {
    // A new model is built on each call. Because its registers and memory come from Shared, the
    // register values printed later are whatever Shared holds at that moment, not necessarily a
    // freshly reset state.
    final Model model = new Model();
    // The metadata printer is handed the model's getMetaData() result rather than the MetaModel
    // object passed to super. It therefore prints whatever the base class exposes as the metadata
    // for this model.
    MetaModelPrinter metaModelPrinter = new MetaModelPrinter(model.getMetaData());
    // printAll is the only method called on this printer here, so the whole metadata description
    // is printed in one step, before any register output.
    metaModelPrinter.printAll();
    // This second printer is given the whole model rather than its metadata, because it works on
    // the model's state, not its static description.
    ModelStatePrinter modelStatePrinter = new ModelStatePrinter(model);
    // Only registers are printed; no memory, variable or label output is requested from this
    // printer. Adding those requires further calls here.
    modelStatePrinter.printRegisters();
  }

  /**
   * Command-line launcher for the information dump. Any arguments passed in are ignored.
   */
  public static void main(String[] args)
  {
    // Delegates all of its work, so running the class and calling printInformation directly give
    // the same output.
    printInformation();
  }

  /**
   * The addressing-mode descriptors passed to the base constructor, each being the static INFO
   * field of a mode class imported from the mode package. There are 29 entries. The listing runs
   * from the general, segment and byte register modes, through the two immediate modes and DOAM,
   * then the RIAM and BIAM families, and finally the IAM and BIDAM families, each in its D8 and
   * then its D16 form. A mode class that is imported but missing from this list is never given to
   * the model. Since the array is static final but not copied, its elements can still be replaced
   * at run time by any code that holds the reference.
   */
  private static final AddressingMode.IInfo[] __MODES = {
    GPR16.INFO,
    RSEG16.INFO,
    R8.INFO,
    IMM8.INFO,
    IMM16.INFO,
    DOAM.INFO,
    RIAM_BX.INFO,
    RIAM_SI.INFO,
    RIAM_DI.INFO,
    BIAM_BX_SI.INFO,
    BIAM_BX_DI.INFO,
    BIAM_BP_SI.INFO,
    BIAM_BP_DI.INFO,
    IAM_BX_D8.INFO,
    IAM_BP_D8.INFO,
    IAM_SI_D8.INFO,
    IAM_DI_D8.INFO,
    BIDAM_BX_SI_D8.INFO,
    BIDAM_BX_DI_D8.INFO,
    BIDAM_BP_SI_D8.INFO,
    BIDAM_BP_DI_D8.INFO,
    IAM_BX_D16.INFO,
    IAM_BP_D16.INFO,
    IAM_SI_D16.INFO,
    IAM_DI_D16.INFO,
    BIDAM_BX_SI_D16.INFO,
    BIDAM_BX_DI_D16.INFO,
    BIDAM_BP_SI_D16.INFO,
    BIDAM_BP_DI_D16.INFO
  };

  /**
   * The operation descriptors passed to the base constructor, again the static INFO field of each
   * class from the op package. Within each mnemonic family the entries cover memory, register and
   * immediate operand pairings in byte and word widths. Lower-case entries such as add_proc_byte
   * and add_proc_word are listed immediately before the family of the same stem and are registered
   * exactly like the other operations. The table ends with the jump group and then x86.INFO. As
   * with __MODES, only classes named in this list reach the model; importing a class alone does
   * not register it.
   */
  private static final Operation.IInfo[] __OPS = {
    MOV_M8R8.INFO,
    MOV_R8M8.INFO,
    MOV_R8R8.INFO,
    MOV_M16R16.INFO,
    MOV_R16R16.INFO,
    MOV_R16M16.INFO,
    MOV_R16RSEG.INFO,
    MOV_M16RSEG.INFO,
    MOV_RSEGR16.INFO,
    MOV_RSEGM16.INFO,
    MOV_R8IMM8.INFO,
    MOV_R16IMM16.INFO,
    MOV_M8IMM8.INFO,
    MOV_M16IMM16.INFO,
    XCHG_R8R8.INFO,
    XCHG_R8M8.INFO,
    XCHG_R16R16.INFO,
    XCHG_R16M16.INFO,
    PUSH_RSEG.INFO,
    PUSH_R16.INFO,
    PUSH_M16.INFO,
    PUSHA.INFO,
    POP_RSEG.INFO,
    POP_R16.INFO,
    POP_M16.INFO,
    POPA.INFO,
    add_proc_byte.INFO,
    add_proc_word.INFO,
    ADD_M8R8.INFO,
    ADD_M16R16.INFO,
    ADD_R8R8.INFO,
    ADD_R8M8.INFO,
    ADD_R16R16.INFO,
    ADD_R16M16.INFO,
    ADD_R8IMM8.INFO,
    ADD_M8IMM8.INFO,
    ADD_R16IMM16.INFO,
    ADD_M16IMM16.INFO,
    ADC_M8R8.INFO,
    ADC_M16R16.INFO,
    ADC_R8R8.INFO,
    ADC_R8M8.INFO,
    ADC_R16R16.INFO,
    ADC_R16M16.INFO,
    ADC_R8IMM8.INFO,
    ADC_M8IMM8.INFO,
    ADC_R16IMM16.INFO,
    ADC_M16IMM16.INFO,
    sub_proc_byte.INFO,
    sub_proc_word.INFO,
    SUB_M8R8.INFO,
    SUB_M16R16.INFO,
    SUB_R8R8.INFO,
    SUB_R8M8.INFO,
    SUB_R16R16.INFO,
    SUB_R16M16.INFO,
    SUB_R8IMM8.INFO,
    SUB_M8IMM8.INFO,
    SUB_R16IMM16.INFO,
    SUB_M16IMM16.INFO,
    SBB_M8R8.INFO,
    SBB_M16R16.INFO,
    SBB_R8R8.INFO,
    SBB_R8M8.INFO,
    SBB_R16R16.INFO,
    SBB_R16M16.INFO,
    SBB_R8IMM8.INFO,
    SBB_M8IMM8.INFO,
    SBB_R16IMM16.INFO,
    SBB_M16IMM16.INFO,
    inc_proc_byte.INFO,
    inc_proc_word.INFO,
    INC_R8.INFO,
    INC_M8.INFO,
    INC_R16.INFO,
    INC_M16.INFO,
    dec_proc_byte.INFO,
    dec_proc_word.INFO,
    DEC_R8.INFO,
    DEC_M8.INFO,
    DEC_R16.INFO,
    DEC_M16.INFO,
    MUL_R8.INFO,
    MUL_M8.INFO,
    MUL_R16.INFO,
    MUL_M16.INFO,
    IMUL_R8.INFO,
    IMUL_M8.INFO,
    IMUL_R16.INFO,
    IMUL_M16.INFO,
    DIV_R8.INFO,
    DIV_M8.INFO,
    DIV_R16.INFO,
    DIV_M16.INFO,
    IDIV_R8.INFO,
    IDIV_M8.INFO,
    IDIV_R16.INFO,
    IDIV_M16.INFO,
    test_proc_byte.INFO,
    test_proc_word.INFO,
    TEST_R8R8.INFO,
    TEST_M8R8.INFO,
    TEST_R16R16.INFO,
    TEST_M16R16.INFO,
    TEST_R8IMM8.INFO,
    TEST_M8IMM8.INFO,
    TEST_R16IMM16.INFO,
    TEST_M16IMM16.INFO,
    AND_R8R8.INFO,
    AND_M8R8.INFO,
    AND_R8M8.INFO,
    AND_R16R16.INFO,
    AND_M16R16.INFO,
    AND_R16M16.INFO,
    AND_R8IMM8.INFO,
    AND_M8IMM8.INFO,
    AND_R16IMM16.INFO,
    AND_M16IMM16.INFO,
    or_proc_byte.INFO,
    or_proc_word.INFO,
    OR_R8R8.INFO,
    OR_M8R8.INFO,
    OR_R8M8.INFO,
    OR_R16R16.INFO,
    OR_M16R16.INFO,
    OR_R16M16.INFO,
    OR_R8IMM8.INFO,
    OR_M8IMM8.INFO,
    OR_R16IMM16.INFO,
    OR_M16IMM16.INFO,
    xor_proc_byte.INFO,
    xor_proc_word.INFO,
    XOR_R8R8.INFO,
    XOR_M8R8.INFO,
    XOR_R8M8.INFO,
    XOR_R16R16.INFO,
    XOR_M16R16.INFO,
    XOR_R16M16.INFO,
    XOR_R8IMM8.INFO,
    XOR_M8IMM8.INFO,
    XOR_R16IMM16.INFO,
    XOR_M16IMM16.INFO,
    NOT_R8.INFO,
    NOT_M8.INFO,
    NOT_R16.INFO,
    NOT_M16.INFO,
    neg_proc_byte.INFO,
    neg_proc_word.INFO,
    NEG_R8.INFO,
    NEG_M8.INFO,
    NEG_R16.INFO,
    NEG_M16.INFO,
    CMP_M8R8.INFO,
    CMP_M16R16.INFO,
    CMP_R8R8.INFO,
    CMP_R8M8.INFO,
    CMP_R16R16.INFO,
    CMP_R16M16.INFO,
    CMP_R8IMM8.INFO,
    CMP_M8IMM8.INFO,
    CMP_R16IMM16.INFO,
    CMP_M16IMM16.INFO,
    JMP_SHORT.INFO,
    JMP_LONG.INFO,
    JMP_R16.INFO,
    JMP_M16.INFO,
    JO.INFO,
    JNO.INFO,
    JC.INFO,
    JNC.INFO,
    JZ.INFO,
    JNZ.INFO,
    JS.INFO,
    JNS.INFO,
    JP.INFO,
    JPE.INFO,
    JNP.INFO,
    JPO.INFO,
    JA.INFO,
    JAE.INFO,
    JB.INFO,
    JBE.INFO,
    JE.INFO,
    JNE.INFO,
    JNA.INFO,
    JNAE.INFO,
    JNB.INFO,
    JNBE.INFO,
    JG.INFO,
    JGE.INFO,
    JL.INFO,
    JLE.INFO,
    JNG.INFO,
    JNGE.INFO,
    JNL.INFO,
    JNLE.INFO,
    x86.INFO
  };
}
