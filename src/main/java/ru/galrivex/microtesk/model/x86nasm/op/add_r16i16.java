/*
 * Models the x86nasm addition of a 16-bit immediate to a 16-bit register, with no carry input.
 * Info builds the operation from an R16 and an IMM16, and a "#root" shortcut builds it inside an
 * instruction. action adds a zero WORD to each operand value, passes both to add_proc_word, then
 * writes bits 15 to 0 of tmpw_res into op1 and records an image size of 4. The text and image both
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
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The add_r16i16 operation, also reachable as a shortcut under instruction.
 */
public final class add_r16i16 extends IsaPrimitive {
  /**
   * Primary factory: the argument names and types declared here are the ones create reads back.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add_r16i16", add_r16i16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);

      // The shortcut shares this argument list but returns the operation nested in an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      // The cast throws ClassCastException unless op2 in the map is an IMM16.
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new add_r16i16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_r16i16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new instruction(new add_r16i16(op1, op2));
    }
  }

  /**
   * Created at class load, together with the shortcut factory it registers.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  public add_r16i16(final R16 op1, final IMM16 op2) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The names used here match the factory declarations, so lookups by name find these fields.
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
    // The text order is op1 then op2, the same order the image uses.
    return String.format("add %s, %s", this.op1.text(vars__), this.op2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The fixed bit prefix is followed by op1's image and then op2's image.
    return String.format("1000000111000%s%s", this.op1.image(vars__), this.op2.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);

    // Unlike the adc forms, op2 gets a zero added instead of the carry flag, so CF is not read as
    // an input: with op1 = 5 and op2 = 7 the helper receives 5 and 7 whatever CF holds.
    new add_proc_word(new Immediate(this.op1.access(pe__, vars__).load()
        .add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(this.op2.access(pe__, vars__).load()
        .add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);
    // This reads tmpw_res and so must come after execute; only op1 is written.
    this.op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // The size of 4 matches the one the 16-bit add-with-carry immediate form records.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
