/*
 * Models a branch on a floating-point condition code. action runs FPConditionCode for the cc
 * operand and then tests pe.FPConditionCode_value. When that value is bit 0, action raises BRANCH
 * and stores a target into NEXTPC. BRANCH_INSTRUCTION is raised on both outcomes, and otherwise
 * the method stores nothing further. Info and its "#root" shortcut Info_instruction build a bc1f
 * from cc and offset, either bare or wrapped in an instruction.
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
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class bc1f extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bc1f", bc1f.class, null);
      // cc has type CARD(3), so its value lies in 0 to 7; offset uses TypeDefs.SHORT.
      addArgument("cc", Type.CARD(3));
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate cc = (Immediate) getArgument("cc", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bc1f(cc, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bc1f", instruction.class, null);
      addArgument("cc", Type.CARD(3));
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate cc = (Immediate) getArgument("cc", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bc1f(cc, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cc;
  public final Immediate offset;

  public bc1f(final Immediate cc, final Immediate offset)
  {
    assert Type.CARD(3).equals(cc.getType());
    assert TypeDefs.SHORT.equals(offset.getType());

    this.cc = cc;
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

    // Both operands print as integers. For example, cc 2 with offset 5 gives bc1f 2, <label>5.
    return String.format(
      "bc1f %d, <label>%d",
      cc.access().load().bigIntegerValue(),
      offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Fixed bits 01000101000, then cc in a field at least 3 wide, fixed bits 00, then offset in a
    // field at least 16 wide. With 3- and 16-character strings the image is 11 + 3 + 2 + 16 = 32
    // characters.
    return String.format(
      "01000101000%3s00%16s",
      cc.access().load().toString(),
      offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    pe.BRANCH_INSTRUCTION.access().store(valueOf(BIT, 1));

    // The helper runs before the test, so the test reads pe.FPConditionCode_value as it stands
    // after this call.
    new FPConditionCode(cc).execute(pe, vars);
    if (pe.FPConditionCode_value.access().load().equals(valueOf(BIT, 0)))
    {
      // Only this path sets BRANCH; a value of 1 leaves BRANCH and NEXTPC as they were.
      pe.BRANCH.access().store(valueOf(BIT, 1));
      // As in the compact branches, the target is CIA + 4 + (signExtend(offset) << 2), so offset
      // -2 gives CIA - 4.
      pe.NEXTPC.access().store(
        pe.CIA.access().load().add(valueOf(DWORD, 4)).add(
          signExtend(DWORD, offset.access().load()).shiftLeft(valueOf(DWORD, 2))
            )
          );
    }
  }
}
