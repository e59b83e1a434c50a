/*
 * Models an unsigned widening multiply with two 32-bit source registers and a 64-bit destination.
 * It has no arithmetic of its own and hands execution to umaddl. init fixes the U and o0 bits and
 * the ra index in the shared TempVars, and syntax, image and action each call it first so they see
 * those values. The plain info builds a bare umull, while its "#root" shortcut builds the same
 * operands wrapped in an instruction.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Represents the UMULL instruction, executed as UMADDL with the zero register as the addend.
 * 
 */

public final class umull extends IsaPrimitive {
  /**
   * The INFO class provides short information about the UMULL instruction.
   */

  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * rd is a full REG while rn and rm use REG_32. create casts the looked-up arguments to these
     * same types, so the registration and the casts must change together.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "umull", umull.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final REG rd = (REG) getArgument("rd", arguments);
      final REG_32 rn = (REG_32) getArgument("rn", arguments);
      final REG_32 rm = (REG_32) getArgument("rm", arguments);
      return new umull(rd, rn, rm);
    }
  }

  /**
   * Shortcut info under "#root". Its argument names and types must match Info's, since both build
   * the same umull.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "umull", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final REG rd = (REG) getArgument("rd", arguments);
      final REG_32 rn = (REG_32) getArgument("rn", arguments);
      final REG_32 rm = (REG_32) getArgument("rm", arguments);
      return new instruction(new umull(rd, rn, rm));
    }
  }

  /**
   * Provides access to the INFO structure that contains the short information about the instruction.
   */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG_32 rn;
  public final REG_32 rm;

  public umull(REG rd, REG_32 rn, REG_32 rm) {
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
    // Sets U = 1, o0 = 0 and ra_index = 31. image prints all three, and action reuses ra_index as
    // the addend register number.
    tv.U.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.o0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tv.ra_index.access().store(Data.valueOf(TypeDefs.INDEX, 31));
  }

  public String syntax(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    return String.format("umull %s, %s, %s",
                         rd.text(tv),
                         rn.text(tv),
                         rm.text(tv));
  }

  @Override
  public String image(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // Fields fill in the order U, rm, o0, ra index, rn, rd between the fixed bit runs. Each %5s
    // field is right-aligned to at least five characters.
    return String.format("10011011%s01%5s%s%5s%5s%5s",
    		             tv.U.access().load().toString(),
                         rm.image(tv),
                         tv.o0.access().load().toString(),
                         tv.ra_index.access().load().toString(),
                         rn.image(tv),
                         rd.image(tv));
  }

  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // The fourth register is built over the tv.ra_index location, which init has just set to 31,
    // so umaddl receives register 31 as its addend. rd, rn and rm pass through unchanged.
    new umaddl(
            rd, rn, rm, 
            new REG(new Immediate(tv.ra_index.access())))
            .execute(pe, tv);
  }

  public void decode(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }
}
