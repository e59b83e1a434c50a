/*
 * Models a short conditional jump taken when SF and OF differ, holding a signed-byte displacement
 * and producing its assembly text, its binary image and its effect on a processing element. Info
 * builds the bare op, and its "#root" shortcut, Info_instruction, builds the same op already
 * wrapped in an instruction.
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

/**A Conditional Jump 01111100 Less/NGE(!≥) (SF≠OF)*/
public final class jl extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jl", jl.class, null);
      addArgument("rel", TypeDefs.SBYTE );
      // Lets "jl" be created directly where "#root" is expected, yielding the instruction-wrapped
      // form.
      addShortcut(new Info_instruction(), "#root");
    }
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate)
                        getArgument("rel", args);
      return new jl(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jl", instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE );
    }
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate)
                        getArgument("rel", args);
      return new instruction(
          new jl(rel)
        );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate rel;

  public jl(final Immediate rel) {
    // Precondition: the displacement must already be typed as SBYTE.
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
    // The name must match the "rel" argument declared by both info classes.
    addArgument("rel", rel);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("jl <label>%d"
          , rel.access().load().bigIntegerValue()
          );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // The fixed opcode bits come first, followed by the displacement's own textual form.
    return String.format("01111100%s"
          , rel.access().load().toString()
          );
  }

  @Override
  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      ) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    // SF≠OF is the signed less-than condition: if it holds, BRANCH is set and NEXTPC receives the
    // displacement; otherwise only the 2-byte instruction size is recorded.
    if (!pe.SF.access().load().equals(pe.OF.access().load()))
    {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Sign extension keeps negative offsets negative, so a byte displacement of -3 becomes a
      // WORD value of -3.
      pe.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
    else
      v.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
