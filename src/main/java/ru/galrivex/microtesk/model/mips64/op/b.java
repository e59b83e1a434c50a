/*
 * Models an unconditional relative branch with a SHORT offset. action does not change the current
 * address itself: it sets the BRANCH_INSTRUCTION and BRANCH flag fields on the processing element
 * and stores the computed target in NEXTPC. Info and its "#root" shortcut Info_instruction build
 * the bare or instruction-wrapped form, and syntax and image render the offset.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class b extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "b", b.class, null);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate offset = getArgument("offset", args);
      return new b(offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "b", instruction.class, null);
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate offset = getArgument("offset", args);
      return new instruction(new b(offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate offset;

  public b(Immediate offset) {
    assert TypeDefs.SHORT.equals(offset.getType());
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The text is a literal "<label>" placeholder followed by the offset in decimal, so offset 3
    // prints "b <label>3".
    return String.format("b <label>%d", offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // A fixed 16-bit prefix with no register fields is followed by the offset's sixteen-character
    // bit string.
    return String.format("0001000000000000%16s", offset.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Both flags are set to 1 every time, because there is no condition to test.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The target is relative to the delay slot, CIA + 4. The offset is sign-extended, then
    // multiplied by 4: offset 3 gives CIA + 16, and offset -1 gives CIA.
    pe.NEXTPC.access().store(
        pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
            Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(
                Data.valueOf(TypeDefs.DWORD, 2))));
  }
}
