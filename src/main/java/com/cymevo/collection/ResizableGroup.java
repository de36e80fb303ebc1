/*
 * A growable array of named elements with two hash maps from name and from id to array position,
 * so getById avoids a scan. add appends at elementCount and records the position; when the array
 * is full it grows through autoEnlarge, enlargeCapacity and rehash, then retries. sort swaps
 * elements in place and remaps both, so the maps keep pointing at current slots.
 */
package com.cymevo.collection;

import com.cymevo.StreetGunfight.GameUtil;

import java.util.HashMap;

/**
 * 可以改变大小的元素组集合
 * @remark  这个类带有索引结构,可以快速的根据名称或者id获得元素
 */
public class ResizableGroup extends NamedElement {
	/**
	 * 名称索引
	 */
	HashMap nameIndex = null;
	/**
	 * id索引
	 */
	HashMap idIndex = null;
	
	/**
	 * 容量
	 */
	int capacity;
	/**
	 * 自动扩展时容量乘以这个倍率
	 */
	float enlargeRatio;

	/**
	 * 扩展次数,自动扩展结构的方法,每调用成功一次这个值加1
	 */
	int enlargeCount;
	
	/**
	 * 实际元素数组变量
	 */
	public NamedElement elements[];
	/**
	 * 元素个数
	 */
	protected int elementCount;

	/**
	 * 注意这个方法可能不是很高效,他使用冒泡排序.
	 * 
	 * @param predicate
	 */
	public void sort(ElementComparator predicate) {
		// Exchange sort: for each i, later slots are scanned from the end and swapped into i
		// whenever the predicate returns true; with a greater-than predicate, [3,1,2] becomes
		// [2,1,3] then [1,2,3].
		if (predicate == null)
			return;
		
		NamedElement temp;
		for (int i = 0; i < elementCount - 1; ++i) {
			for (int j = elementCount - 1; j > i; --j) {
				if (predicate.compare(elements[i], elements[j])) {
					temp = elements[i];
					elements[i] = elements[j];
					elements[j] = temp;
					
					//reindexing
					remapElement(elements[i], i);
					// Both swapped elements need their new positions, or name and id lookups would
					// return the wrong slot.
					remapElement(elements[j], j);
				}
			}	
		}
	}

	/**
	 * 把新元素加入名称和id索引
	 * @param newEntity
	 * @param entity_index
	 */
	public void mapElement(NamedElement newEntity, int entity_index) {
		//<name, id, index>
		nameIndex.put(newEntity.name, entity_index);
		// A repeated name or id overwrites the earlier entry, so only the latest element stays
		// reachable by that key.
		idIndex.put(newEntity.id, entity_index);
	}

	/**
	 * 默认扩大两倍
	 * @return
	 */
	public boolean autoEnlarge() {
		boolean enlarged = false;
		// The constructor clamps the ratio to at least 1, so a ratio of exactly 1 turns growth
		// off.
		if (enlargeRatio <= 1.0) {
			enlarged = false;
		} else {
			// Truncated product, e.g. 16 * 2.0 gives 32; if truncation yields no increase,
			// enlargeCapacity returns false and add fails.
			enlarged = enlargeCapacity((int)(capacity * enlargeRatio));
			if (enlarged) {
				++enlargeCount;
			}
		}
		return enlarged;
	}
	/**
	 * 一次性扩展到需要的容量
	 * @param new_capacity		新容量
	 * @return boolean
	 */
	public boolean enlargeCapacity(int new_capacity) {
		if (new_capacity > capacity) {
			GameUtil.logDebug(getGroupName()+"."+name+".enlargeCapacity(new_capacity)"+" : "
					+"old capacity is " + capacity + ", new capacity is " + new_capacity);
			
			capacity = new_capacity;
			
			NamedElement newEntities[] = new NamedElement[capacity];
			// Only the first elementCount slots hold elements, so only they are copied.
			System.arraycopy(elements, 0, newEntities, 0, elementCount);
			elements = newEntities;
			
			// Runs after capacity is assigned, because rehash sizes the maps from the capacity
			// field.
			rehash(new_capacity);
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * 添加
	 * @param new_entity
	 * @return
	 */
	public boolean add(NamedElement new_entity) {
		if (new_entity == null) return false;
		
		// The new element's position is elementCount, recorded in both maps before the count
		// grows.
		if (elementCount < elements.length) {
			elements[elementCount] = new_entity;
			//index this element
			mapElement(new_entity, elementCount);
			elementCount++;

			return true;
		} else {
			if (autoEnlarge()) {
				// Retries the append once the array has grown.
				return add(new_entity);
			} else {
				GameUtil.logWarning(getGroupName()+"."+name+".add(element)"+" : "+"capacity not enough!");
				GameUtil.logWarning(getStatus());
				return false;
			}
		}
	}

	/**
	 * 取元素个数
	 * @return
	 */
	public int size() {
		return elementCount;
	}
	
	/**
	 * 根据id取元素,找不到时返回null
	 * @param id
	 * @return
	 */
	public NamedElement getById(int id) {
		// Negative ids are never looked up and give null.
		if (id < 0 || idIndex == null) return null;
		
		Integer index = (Integer) idIndex.get(id);
		return index != null ? elements[index.intValue()] : null;
	}
	
	/**
	 * 动态的重新索引
	 * @param currentIndexOfElement
	 */
	public void remapElement(NamedElement element, int currentIndexOfElement) {
		//reindex, <name, id, index>
		nameIndex.put(element.name, currentIndexOfElement);
		idIndex.put(element.id, currentIndexOfElement);
	}
	
	/**
	 * 容量减去元素个数 = 自由空间
	 * @return
	 */
	public int freeSpace() {
		return capacity - size();
	}
	/**
	 * 按当前容量重建索引表
	 * @param newCapacity
	 */
	public void rehash(int newCapacity) {
		//根据扩展后的 容量*负载率 来计算索引表的大小
		//find a number that lager than size * 1/load_factor;
		int lgerthanSize = (int)(capacity / 0.75f);
		// Smallest power of two not below capacity / 0.75: capacity 32 gives 42.66, truncated to
		// 42, so size 64.
		int size = 1;
		while (size < lgerthanSize) {
			size <<= 1;
		}
		
		// Old entries are copied across because positions do not change when the array only grows.
		HashMap nameIndexOld = nameIndex;
		//create a new nameIndex
		nameIndex = new HashMap(size);
		//copy index from old nameIndex
		nameIndex.putAll(nameIndexOld);
		
		HashMap idIndexOld = idIndex;
		idIndex = new HashMap(size);
		idIndex.putAll(idIndexOld);
	}
	/**
	 * 用来区别不同的元素组类型
	 * @return
	 */
	public String getGroupName() {
		return "Group";
	}
	
	/**
	 * 打印元素组信息
	 * @return
	 */
	public String getStatus() {
		return getGroupName()+"."+name+".status"+" : "
				+"capacity size is " + capacity +
				", element number is " + size() +
				", free space is " + freeSpace() +
				", auto enlarge ratio is " + enlargeRatio +		
				", auto enlarge count is " + enlargeCount;
	}
	
	/**
	 * 辅助方法,用capacity来初始化索引存储结构
	 */
	public void initIndexMaps() {
		// Same sizing as rehash: capacity 16 gives 21, rounded up to 32.
		int lgerthanSize = (int)(capacity / 0.75f);
		int size = 1;
		while (size < lgerthanSize) {
			size <<= 1;
		}
		nameIndex = new HashMap(size);
		idIndex = new HashMap(size);	
	}
	
	/**
	 * 默认构造函数
	 */
	public ResizableGroup () {
		this("", 16, 2.0f);
	}
	/**
	 * 全参数构造函数
	 * @param groupName				元素组名称
	 * @param initialCapacity		初始容量
	 * @param enlargeRatio			自动扩展时倍率
	 */
	public ResizableGroup (String groupName, int initialCapacity, float enlargeRatio) {
		this.name = groupName;
		this.capacity = initialCapacity;
		// Capacities below 1 become 1; ratios below 1 are likewise raised to 1 two lines down.
		this.capacity = (this.capacity < 1) ? 1 : this.capacity;
		this.enlargeRatio = enlargeRatio;
		this.enlargeRatio = (this.enlargeRatio < 1f) ? 1f : this.enlargeRatio;
		
		this.enlargeCount = 0;
		this.elements = new NamedElement[initialCapacity];
		this.elementCount = 0;
		
		// Must follow the capacity assignment, because the map sizes are computed from it.
		initIndexMaps();
	}
}
