/*
 * Models a conditional relative jump that tests only CF and branches when it is 0. The two nested
 * descriptors accept a "rel" operand and yield either the bare operation or one wrapped in an
 * instruction for the "#root" context. syntax gives assembler text, image gives the bit string,
 * and action sets BRANCH and NEXTPC or records a two-byte size.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jae extends IsaPrimitive {
  /**
   * Bare-operation descriptor; its single argument "rel" must satisfy REL8.INFO.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jae", jae.class, null);
      addArgument("rel", REL8.INFO);
      // In the "#root" context this shortcut is used, so the result is wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      // Reads the operand by the same key that addArgument declared.
      rel = getArgument("rel", args);
      return new jae(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jae", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    public final IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive rel;
      rel = getArgument("rel", args);
      // Wrapping keeps one place, the jae constructor, that fills in the operand.
      return new instruction(new jae(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  public jae(final IsaPrimitive rel) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;

    this.rel = rel;
    // Stores the operand both in the field and in the base class's argument table under "rel".
    addArgument("rel", rel);
  }

  @Override
  public final void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public final String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
        "jae %s",
        rel.text(vars));
  }

  @Override
  public final String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Eight fixed bits are prepended to whatever bit string the rel operand yields.
    return String.format(
        "01110011%s",
        rel.image(vars));
  }

  public final void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Taken only while CF is 0; a CF of 1 goes to the else branch.
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // NEXTPC is IP plus rel sign-extended to WORD; with IP 40 and rel 00000101 (5) it becomes
        // 45.
        pe.NEXTPC.access().store(
          pe.IP.access().load().add(
            Data.signExtend(TypeDefs.WORD, this.rel.access(pe, vars).load())));
    } else {
        // The not-taken path sets the image size to 2, while a taken jump does not touch it.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public final void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
