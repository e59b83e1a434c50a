/*
 * Models a coprocessor data-processing instruction. The constructor takes a condition mode and six
 * field locations. syntax() renders assembler text and image() renders the binary encoding, both
 * from the same fields. Each renderer loads every location when called, so the output follows the
 * locations' current contents.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;

public final class CDP extends Operation {
  public static final String NAME = "CDP";
  public static final IOperation.IInfo INFO = new Info(CDP.class, NAME);

  private final IAddressingMode cond;

  private final Location opcode_1;
  private final Location crn;
  private final Location crd;
  private final Location cpnum;
  private final Location opcode_2;
  private final Location crm;

  public CDP(
      final IAddressingMode cond,
      final Location opcode_1,
      final Location crn,
      final Location crd,
      final Location cpnum,
      final Location opcode_2,
      final Location crm
      ) {
    // These asserts run only when assertions are enabled. They require cond to be a Condition
    // mode, five fields to have the nibble type, and opcode_2 to be a 3-bit CARD.
    assert Condition.INFO.isSupported(cond);
    assert nibble.equals(opcode_1.getType());
    assert nibble.equals(crn.getType());
    assert nibble.equals(crd.getType());
    assert nibble.equals(cpnum.getType());
    assert new Type(ETypeID.CARD, 3).equals(opcode_2.getType());
    assert nibble.equals(crm.getType());

    this.cond = cond;
    this.opcode_1 = opcode_1;
    this.crn = crn;
    this.crd = crd;
    this.cpnum = cpnum;
    this.opcode_2 = opcode_2;
    this.crm = crm;
  }

  @Override
  public String syntax() {
    // Operands appear in assembler order: coprocessor, opcode_1, CRd, CRn, CRm, opcode_2. This is
    // not the field order image() uses. For example, cpnum 15, opcode_1 0, crd 1, crn 2, crm 3 and
    // opcode_2 4 print as "CDP<cond> p15, 0, CR1, CR2, CR3, 4".
    return String.format("CDP%s p%d, %d, CR%d, CR%d, CR%d, %d",
      cond.syntax(),
      cpnum.load().getRawData().intValue(),
      opcode_1.load().getRawData().intValue(),
      crd.load().getRawData().intValue(),
      crn.load().getRawData().intValue(),
      crm.load().getRawData().intValue(),
      opcode_2.load().getRawData().intValue()
    );
  }

  @Override
  public String image() {
    // The bit string is built in this order: condition image, literal 1110, opcode_1, CRn, CRd,
    // cpnum, opcode_2, literal 0, then CRm. The %4s and %3s specifiers set only a minimum width
    // for each field's binary string.
    return String.format(
      "%s1110%4s%4s%4s%4s%3s0%4s",
      cond.image(),
      opcode_1.load().getRawData().toBinString(),
      crn.load().getRawData().toBinString(),
      crd.load().getRawData().toBinString(),
      cpnum.load().getRawData().toBinString(),
      opcode_2.load().getRawData().toBinString(),
      crm.load().getRawData().toBinString()
    );
  }

  @Override
  public void action() {
  }
}
