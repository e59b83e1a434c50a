/*
 * Models the x86nasm add-with-carry of one 16-bit register into another. Info builds the operation
 * from two R16 operands, and the "#root" shortcut builds the same operation inside an instruction.
 * action adds the carry flag to op2's value, hands op1's value and that sum to add_proc_word, then
 * copies bits 15 to 0 of tmpw_res into op1 and records an image size of 2. The text and image both
 * list op1 before op2.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The adc_r16r16 operation, also reachable as a shortcut under instruction.
 */
public final class adc_r16r16 extends IsaPrimitive {
  /**
   * Argument order and names here fix how create and the shortcut find the two registers in the
   * argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adc_r16r16", adc_r16r16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);

      // The shortcut registered under "#root" reuses the argument list but builds a wrapping
      // instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      // Both casts throw ClassCastException if the map holds a primitive that is not an R16.
      final R16 op2 = (R16) getArgument("op2", args);

      return new adc_r16r16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adc_r16r16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final R16 op2 = (R16) getArgument("op2", args);

      return new instruction(new adc_r16r16(op1, op2));
    }
  }

  /**
   * Created at class load, and it carries the shortcut factory with it.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final R16 op2;

  public adc_r16r16(final R16 op1, final R16 op2) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The operands are registered under the names the factories use, keeping the argument map and
    // the fields in step.
    this.addArgument("op1", op1);
    this.addArgument("op2", op2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    return String.format("adc %s, %s", this.op1.text(vars__), this.op2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The image is the fixed bit prefix, then op1's image, then op2's image.
    return String.format("0001001111%s%s", this.op1.image(vars__), this.op2.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);

    // op1 has a zero WORD added, and op2 has CF zero-extended to WORD added, so with op1 = 0x1000,
    // op2 = 0x0020 and CF = 1 the helper receives 0x1000 and 0x0021.
    new add_proc_word(new Immediate(this.op1.access(pe__, vars__).load()
        .add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(this.op2.access(pe__, vars__).load()
        .add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load())))).execute(pe__, vars__);
    // This runs only after execute, because it reads the helper's tmpw_res; op2 is read but never
    // written.
    this.op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // The size stored is 2, whatever registers are chosen.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
