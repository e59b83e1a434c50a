/*
 * Models the x86nasm add-with-carry of one 8-bit register into another. Info builds the operation
 * from two R8 operands, and a "#root" shortcut returns the same operation wrapped in an
 * instruction. During action, op1's value and the sum of op2 and the zero-extended carry flag go
 * to add_proc_byte, after which bits 7 to 0 of tmpb_res are written into op1 and an image size of
 * 2 is stored. syntax and image both list op1 before op2.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The adc_r8r8 operation, also reachable as a shortcut under instruction.
 */
public final class adc_r8r8 extends IsaPrimitive {
  /**
   * Primary factory: the declared names op1 and op2 are the keys that create later reads from the
   * argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adc_r8r8", adc_r8r8.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      // The shortcut uses the same arguments, but its create wraps the new operation in an
      // instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      // Each cast throws ClassCastException if the supplied primitive is not an R8.
      final R8 op2 = (R8) getArgument("op2", args);

      return new adc_r8r8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adc_r8r8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);

      return new instruction(new adc_r8r8(op1, op2));
    }
  }

  /**
   * Built at class load, along with the shortcut factory.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public adc_r8r8(final R8 op1, final R8 op2) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The registration names match the factory declarations, so the argument map and the fields
    // agree.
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
    return String.format("0001001011%s%s", this.op1.image(vars__), this.op2.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);

    // The carry is folded into op2 before the helper runs, so with op1 = 0x7F, op2 = 0x01 and CF =
    // 0 the helper receives 0x7F and 0x01, and with CF = 1 it receives 0x7F and 0x02.
    new add_proc_byte(new Immediate(this.op1.access(pe__, vars__).load()
        .add(Data.valueOf(Type.CARD(8), 0))), new Immediate(this.op2.access(pe__, vars__).load()
        .add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__, vars__);
    // This must follow execute because it reads tmpb_res; op2 is read but not written.
    this.op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // The size recorded is always 2 for this form.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
