/*
 * Models the JNAE conditional near jump, which depends on CF alone: when CF is 1 the sign-extended
 * rel byte is added to IP, and otherwise IP is left as it is. Either way instr_size grows by 2.
 * Info and Info_x86 create the operation from a map holding "rel", and Info_x86 wraps it in x86
 * for the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNAE extends Operation {
  public static final IInfo INFO = new Info();
  public final Immediate rel;

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          JNAE.class,
          "JNAE",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE),
          new Shortcuts().addShortcut(new Info_x86(), "#root")
          );
    }
    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new JNAE(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
          x86.class,
          "JNAE",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE)
          );
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNAE(rel));
    }
  }

  public JNAE(Immediate rel) {
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;

    // JNAE         Jump near if not above or equal (CF=1)
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.IP.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));
    }
    // This runs after the if and outside it, so the 2 is added even when IP was just changed; it
    // matches the two-part image of opcode bits plus rel.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    // The literal "<label>" is printed ahead of rel's numeric value, so a rel of 5 gives "JNAE
    // <label>5".
    return String.format(
        "JNAE <label>%d",
        rel.access(pe).load().bigIntegerValue()
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format("01110010%s", rel.access(pe).load().toString());
  }
}
