/*
 * Models an unsigned multiply-high over three 64-bit register operands. syntax renders the
 * assembly text, image renders a binary encoding, and action computes the result. Each of the
 * three first calls init, which writes the constant U bit and ra index into the shared TempVars,
 * and image reads them from there. Two info objects build instances: the plain one returns a bare
 * umulh, and its "#root" shortcut wraps the same operands in an instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The definition of {@code umulh} instruction in an equivalent form.
 * 
 */

public final class umulh extends IsaPrimitive {
  /**
   * The INFO class provides short information about the UMULH instruction.
   */

  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Registers the three REG operands by name. create below reads them back by those names, so
     * the names here, in the shortcut and in the constructor must stay in step.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "umulh", umulh.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final REG rd = (REG) getArgument("rd", arguments);
      final REG rn = (REG) getArgument("rn", arguments);
      final REG rm = (REG) getArgument("rm", arguments);
      return new umulh(rd, rn, rm);
    }
  }

  /**
   * Shortcut info registered under "#root". It takes the same operands, but its create wraps the
   * op in an instruction so it can stand as a top-level instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "umulh", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final REG rd = (REG) getArgument("rd", arguments);
      final REG rn = (REG) getArgument("rn", arguments);
      final REG rm = (REG) getArgument("rm", arguments);
      return new instruction(new umulh(rd, rn, rm));
    }
  }

  /**
   * Provides access to the INFO structure that contains the short information about the instruction.
   */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;

  public umulh(REG rd, REG rn, REG rm) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    // Calling superclass method addArgument().
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
  }

  @Override
  public void init(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    // U is fixed to 1 and ra_index to 31. image prints both values into fixed positions of the
    // encoding, so they must be stored before it formats.
    tv.U.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
  }

  public String syntax(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    return String.format("umulh %s, %s, %s",
                         rd.text(tv),
                         rn.text(tv),
                         rm.text(tv));
  }

  @Override
  public String image(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // Placeholders are filled in the order U, rm, ra index, rn, rd between the fixed bit runs.
    // Each %5s right-aligns its operand string in at least five characters, padding with spaces on
    // the left if a value renders shorter.
    return String.format("10011011%s10%5s0%5s%5s%5s",
    		             tv.U.access().load().toString(),
                         rm.image(tv),
                         tv.ra_index.access().load().toString(),
                         rn.image(tv),
                         rd.image(tv));
  }

  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // Both sources are zero-extended to 128 bits, so a product of two 64-bit values fits without
    // truncation. The addend passed is a 128-bit zero and the extra bit argument is 0.
    new madd_unsigned(
    		new Immediate(
            		Data.zeroExtend(Type.CARD(128), rn.access(pe, tv).load())),
            new Immediate(
            		Data.zeroExtend(Type.CARD(128), rm.access(pe, tv).load())),
            new Immediate(
            		Data.valueOf(Type.CARD(128), 0)),
            new Immediate(Data.valueOf(TypeDefs.BIT, 0))
    		).execute(pe, tv);
    // The high 64 bits of the 128-bit product.
    rd.access(pe, tv).store(
    		tv.maddValue.access().bitField(127, 64).load());
  }

  public void decode(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }
}
