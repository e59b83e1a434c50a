/*
 * Models a conditional jump that is taken only when CF is 0, whatever the state of ZF. It takes
 * one signed-byte immediate "rel" and can be built directly or, through the "#root" shortcut,
 * wrapped in an instruction. When the jump is taken, action sets BRANCH and loads NEXTPC from rel.
 * When it is not taken, action instead records an instruction image size of 2. syntax and image
 * render rel after a fixed mnemonic or a fixed bit prefix.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jae extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jae", jae.class, null);
      // Both factories declare rel as SBYTE, and the constructor asserts the same type.
      addArgument("rel", TypeDefs.SBYTE);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new jae(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jae", instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);
      return new instruction(new jae(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate rel;

  public jae(final Immediate rel) {
    // This check runs only when assertions are enabled.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
    this.addArgument("rel", rel);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // rel is printed as an integer after the literal "<label>"; for example, rel -3 gives "jae
    // <label>-3" if the loaded value is read as signed.
    return String.format("jae <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The string form of rel follows the fixed 8-bit prefix.
    return String.format("01110011%s", rel.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Only CF is tested, so CF 0 with ZF 1 still takes the jump.
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The signed byte is widened to WORD with its sign kept; for example, rel -2 becomes the
      // WORD value -2 rather than 254.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else {
      // Only the not-taken path writes the image size; the taken path leaves
      // instruction_image_size untouched.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
