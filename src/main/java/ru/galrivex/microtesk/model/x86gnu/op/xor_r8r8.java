/*
 * Models an 8-bit register-to-register exclusive-or for the x86gnu description. Info builds the
 * operation from two R8 operands, and a shortcut factory registered under "#root" builds the same
 * operation already wrapped in an instruction. Once built, the instance prints its assembly text,
 * concatenates its binary image from a fixed prefix and the operand images, and executes.
 * Execution passes both loaded register values to xor_proc_byte, then copies the low eight bits of
 * tmpb_res into op1 and records an image size of 2.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The xor_r8r8 operation, also reachable as a shortcut under instruction.
 */
public final class xor_r8r8 extends IsaPrimitive {
  /**
   * Primary factory: it declares the operands under the names op1 and op2, and create must look
   * them up under exactly those names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xor_r8r8", xor_r8r8.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      // The shortcut lets a caller build a whole instruction at the root from the same two
      // arguments, without first building the operation.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each cast throws ClassCastException if the map holds a primitive of another mode under
      // that name.
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);

      return new xor_r8r8(op1, op2);
    }
  }

  /**
   * It has the same kind, name and argument list as Info, but it is registered against
   * instruction.class and returns the operation nested inside an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xor_r8r8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);

      return new instruction(new xor_r8r8(op1, op2));
    }
  }

  /**
   * Created once when the class loads, and its constructor also creates the shortcut factory.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public xor_r8r8(final R8 op1, final R8 op2) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The operands are registered under the names Info declares, so the generic argument map
    // matches the public fields.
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
    // The destination comes last: op1 is the operand that action overwrites.
    return String.format("xor %s, %s", this.op2.text(vars__), this.op1.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The image is the fixed bit prefix, then the image of op1, then the image of op2, which is
    // the reverse of the operand order that syntax prints.
    return String.format("0011001011%s%s", this.op1.image(vars__), this.op2.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);

    // Each register value is loaded and has a zero of CARD(8) added before being wrapped in an
    // Immediate, so for op1 = 0x0F and op2 = 0x3C the helper receives 0x0F and 0x3C.
    new xor_proc_byte(new Immediate(this.op1.access(pe__, vars__).load()
        .add(Data.valueOf(Type.CARD(8), 0))), new Immediate(this.op2.access(pe__, vars__)
        .load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);
    // This must run after execute, because it reads tmpb_res; only bits 7 to 0 are written into
    // op1, and op2 is never written.
    this.op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // The image size of 2 is stored again on every execution, whatever the operands are.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
