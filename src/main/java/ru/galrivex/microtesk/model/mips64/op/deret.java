/*
 * Models deret, which takes no operands. Info and its "#root" shortcut Info_instruction ignore the
 * argument map and build a fresh op, either bare or wrapped in an instruction. syntax and image
 * return fixed strings. action marks a compact branch, sets NEXTPC from C0_DEBUG_EPC and clears
 * C0_DEBUG_DM.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Return from debug exception: continues at DEPC and leaves debug mode (Debug.DM = 0). It has no
 * delay slot.
 */
public final class deret extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "deret", deret.class, null);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new deret();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "deret", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new deret());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * There is nothing to store: action reads no fields, so every instance behaves the same.
   */
  public deret() {
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return "deret";
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // This is a constant 32-character bit string, because there is no operand field to fill in.
    return "01000010000000000000000000011111";
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The jump has no delay slot, so it goes the way of the compact branches.
    pe__.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Only NEXTPC is set to the saved debug PC; action does not write the PC itself.
    pe__.NEXTPC.access().store(pe__.C0_DEBUG_EPC.access().load());
    // DM is cleared as a single bit; action touches no other Debug field.
    pe__.C0_DEBUG_DM.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }
}
