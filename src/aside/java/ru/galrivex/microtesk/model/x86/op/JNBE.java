/*
 * Models the JNBE conditional near jump, taken only when both CF and ZF are 0; action then adds
 * the sign-extended rel byte to IP. After the branch, instr_size is increased by 2 whatever the
 * outcome. Info creates a bare JNBE from its argument map and registers Info_x86 under "#root",
 * which returns the same operation wrapped in x86.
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

public final class JNBE extends Operation {
  public static final IInfo INFO = new Info();
  public final Immediate rel;

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          JNBE.class,
          "JNBE",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE),
          new Shortcuts().addShortcut(new Info_x86(), "#root")
          );
    }
    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new JNBE(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
          x86.class,
          "JNBE",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE)
          );
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNBE(rel));
    }
  }

  public JNBE(Immediate rel) {
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;

    // JNBE         Jump near if not below or equal (CF=0 and ZF=0)
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe.IP.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));
    }
    // instr_size is updated outside the if, so a taken jump and a fall-through both count the same
    // 2.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    // Renders the literal "<label>" followed by rel's number, so a rel of 4 gives "JNBE <label>4".
    return String.format(
        "JNBE <label>%d",
        rel.access(pe).load().bigIntegerValue()
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format("01110111%s", rel.access(pe).load().toString());
  }
}
