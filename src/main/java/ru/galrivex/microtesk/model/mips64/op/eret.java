/*
 * Models the MIPS64 eret instruction, which returns from an exception handler. Info, published as
 * INFO, takes no arguments and registers Info_instruction under "#root" for the wrapped form. The
 * action marks the jump as a compact branch and picks the return address from the Status ERL bit.
 * It writes the address to NEXTPC, clears whichever of ERL or EXL chose the path, and finally
 * clears LLbit.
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
 * Return from exception: continues at ErrorEPC when Status.ERL is set, clearing it, or else at EPC,
 * clearing Status.EXL. It has no delay slot and clears LLbit.
 */
public final class eret extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "eret", eret.class, null);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new eret();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "eret", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new eret());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public eret() {
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return "eret";
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // A fixed 32-bit word with no operand fields.
    return "01000010000000000000000000011000";
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The jump has no delay slot, so it goes the way of the compact branches.
    pe__.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // ERL is tested first. So when both ERL and EXL are set, control goes to ErrorEPC, only ERL is
    // cleared, and EXL stays set.
    if (pe__.C0_STATUS_ERL.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // The return address is loaded before the flag is cleared. Neither ErrorEPC nor EPC is
      // modified.
      pe__.NEXTPC.access().store(pe__.C0_ERROR_EPC.access().load());
      pe__.C0_STATUS_ERL.access().store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      pe__.NEXTPC.access().store(pe__.C0_EPC.access().load());
      pe__.C0_STATUS_EXL.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    // LLbit is cleared after either branch, so it is cleared whichever return address was used.
    pe__.LLbit.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }
}
