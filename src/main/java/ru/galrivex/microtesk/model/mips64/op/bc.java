/*
 * Models an unconditional branch that writes no register. action raises BRANCH_INSTRUCTION and
 * COMPACT_BRANCH and stores the target into NEXTPC. Info builds a bc from its one named argument,
 * offset. The Info_instruction shortcut under "#root" returns the same bc wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import static ru.galrivex.microtesk.model.data.Data.signExtend;
import static ru.galrivex.microtesk.model.data.Data.valueOf;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.BIT;
import static ru.galrivex.microtesk.model.mips64.TypeDefs.DWORD;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * Implements the 'bc' instruction.
 */

public final class bc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bc", bc.class, null);
      addArgument("offset", Type.CARD(26));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bc(offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bc", instruction.class, null);
      addArgument("offset", Type.CARD(26));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate offset = (Immediate) getArgument("offset", args);

      // Same single operand as Info, but the result is the wrapping instruction rather than the
      // bare bc.
      return new instruction(new bc(offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate offset;

  public bc(final Immediate offset)
  {
    // Checked only when assertions are enabled; offset must have type CARD(26).
    assert Type.CARD(26).equals(offset.getType());

    this.offset = offset;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Renders as bc <label>N, where N is the offset's integer value.
    return String.format(
      "bc <label>%d",
      offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Opcode bits 110010, followed by the offset's string form in a field at least 26 characters
    // wide.
    return String.format(
      "110010%26s",
      offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(valueOf(BIT, 1));
    // Unlike balc, no register receives a return address; only the two flags and NEXTPC change.
    pe.COMPACT_BRANCH.access().store(valueOf(BIT, 1));
    // The shift multiplies the extended offset by 4. With CIA 0x2000 and offset 0x10 the target is
    // 0x2000 + 4 + 0x40 = 0x2044.
    pe.NEXTPC.access().store(
      pe.CIA.access().load().add(valueOf(DWORD, 4)).add(
        signExtend(DWORD, offset.access().load()).shiftLeft(valueOf(DWORD, 2))
          )
        );
  }
}
