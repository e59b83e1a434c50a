/*
 * Models a conditional short jump taken when the ZF flag bit is 1, carrying a signed-byte rel
 * operand. Info creates a bare jz from the argument map, while the shortcut class under "#root"
 * returns it inside an instruction. The action method tests ZF: when it is set, it stores BRANCH
 * and a WORD-widened rel into NEXTPC, and otherwise it stores an image size of 2.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jz", jz.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast assumes the "rel" argument in the map is an Immediate and will fail at run time
      // otherwise.
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new jz(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jz", instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);
      // This wrapping is the only difference from Info.create, and both factories pass rel through
      // unchanged.
      return new instruction(new jz(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate rel;

  public jz(Immediate rel) {
    // The assertion ties the constructor to the SBYTE type declared for "rel" and runs only with
    // assertions enabled.
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
    addArgument("rel", rel);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format(
        "jz <label>%d",
        rel.access().load().
        bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The binary text is the fixed eight-character prefix joined to rel's string form.
    return String.format(
        "01110100%s",
        rel.access().load().
        toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Only a ZF value equal to BIT 1 selects the jump.
    if (
            pe.ZF.access().load().
            equals(Data.valueOf(TypeDefs.BIT, 1))
    ) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // NEXTPC receives rel sign-extended to WORD, set together with BRANCH.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else {
      // Not taking the jump records an image size of 2.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
