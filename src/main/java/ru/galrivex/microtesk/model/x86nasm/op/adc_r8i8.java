/*
 * Models the x86nasm add-with-carry of an 8-bit immediate into an 8-bit register. Info builds the
 * operation from an R8 and an IMM8, and the "#root" shortcut builds it nested in an instruction.
 * action adds the zero-extended carry flag to the immediate, runs add_proc_byte on the two values,
 * then stores bits 7 to 0 of tmpb_res into op1 and records an image size of 3. syntax and image
 * call init and then format the operands, so they need no processing element.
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
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The adc_r8i8 operation, also reachable as a shortcut under instruction.
 */
public final class adc_r8i8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adc_r8i8", adc_r8i8.class, null);

      addArgument("op1", R8.INFO);
      // An immediate is accepted as the second operand, so action never writes to op2.
      addArgument("op2", IMM8.INFO);

      // The shortcut is registered under "#root" with the same two arguments and builds the
      // operation inside an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      // The cast throws ClassCastException unless the map holds an IMM8 under op2.
      final IMM8 op2 = (IMM8) getArgument("op2", args);

      return new adc_r8i8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adc_r8i8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final IMM8 op2 = (IMM8) getArgument("op2", args);

      return new instruction(new adc_r8i8(op1, op2));
    }
  }

  /**
   * Created once at class load, together with its shortcut factory.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public adc_r8i8(final R8 op1, final IMM8 op2) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The names registered here must match those the factories declare.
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
    // The text order is op1 then op2, the same as the image order.
    return String.format("adc %s, %s", this.op1.text(vars__), this.op2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The fixed bit prefix is followed by op1's image and then op2's image.
    return String.format("1000000011010%s%s", this.op1.image(vars__), this.op2.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);

    // op1's value gets a zero of CARD(8) added, while CF is widened with TypeDefs.BYTE before it
    // is added to the immediate, so with op1 = 0x10, op2 = 0x05 and CF = 1 the helper receives
    // 0x10 and 0x06.
    new add_proc_byte(new Immediate(this.op1.access(pe__, vars__).load()
        .add(Data.valueOf(Type.CARD(8), 0))), new Immediate(this.op2.access(pe__, vars__).load()
        .add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__, vars__);
    // This reads tmpb_res, so it must come after execute; only the low eight bits reach op1.
    this.op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // The size recorded here is 3, which differs from both the 16-bit immediate form and the
    // register forms.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
